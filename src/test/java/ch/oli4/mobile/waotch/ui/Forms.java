package ch.oli4.mobile.waotch.ui;

import java.lang.reflect.Field;

import stubui.Comp;
import stubui.Host;

/** Test helper: the form the host shows, and a component of a type within a form. */
final class Forms {

  static Comp shown() throws Exception {
    Field f = Host.class.getDeclaredField("sxForm");
    f.setAccessible(true);
    return (Comp) f.get(Host.sxGet());
  }

  static Comp find(Comp in, Class type) {
    for (int i = 0; i < in.sxKids.size(); i++) {
      Comp c = (Comp) in.sxKids.elementAt(i);
      Comp f = type.isInstance(c) ? c : find(c, type);
      if (f != null) return f;
    }
    return null;
  }
}
