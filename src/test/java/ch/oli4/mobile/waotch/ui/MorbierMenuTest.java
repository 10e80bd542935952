package ch.oli4.mobile.waotch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.microemu.app.Headless;

import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.waotch.WatchEngine;
import ch.oli4.mobile.waotch.WatchFaceBase;
import stubui.Comp;
import stubui.Host;

/** The Morbier face's settings menu, reached from the clock's Menu command. */
public class MorbierMenuTest {

  private static Comp shown() throws Exception {
    Field f = Host.class.getDeclaredField("sxForm");
    f.setAccessible(true);
    return (Comp) f.get(Host.sxGet());
  }

  private static void command(ConfigPage page, String label) {
    for (int i = 0; i < page.sxCmds.size(); i++) {
      a.a.a.s c = (a.a.a.s) page.sxCmds.elementAt(i);
      if (label.equals(c.sxLabel)) page.a(c);
    }
  }

  /** Menu shows the pages that work on this face; the carillon and alarm switches are stored and applied. */
  @Test
  public void menuCommandShowsTheMenuAndAPageChangeIsSavedAndApplied() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "MorbierClockSepia" });
    DialForm clock = WatchFaceBase.getInstance().getStore().getForm();
    for (int i = 0; i < clock.sxCmds.size(); i++) {
      a.a.a.s c = (a.a.a.s) clock.sxCmds.elementAt(i);
      if ("Menu".equals(c.sxLabel)) clock.a(c);
    }
    ConfigPage menu = (ConfigPage) shown();
    String captions = "";
    for (int i = 0; i < menu.sxKids.size(); i++) captions += ((Comp) menu.sxKids.elementAt(i)).sxText + " ";
    assertEquals("View Carillon Alarm Repeater Time Activation About ", captions);
    ((ClickableImage) menu.sxKids.elementAt(1)).a((a.a.a.b.b) null);
    ConfigPage carillon = (ConfigPage) shown();
    assertTrue(WatchFaceBase.getInstance().getCarillon().isEnabled());
    for (int i = 0; i < carillon.sxKids.size(); i++)
      if (carillon.sxKids.elementAt(i) instanceof a.a.a.r) ((a.a.a.r) carillon.sxKids.elementAt(i)).b(false);
    command(carillon, "Back");
    assertFalse(PersistentStore.loadBoolean("carillon-enabled", true));
    assertFalse(WatchFaceBase.getInstance().getCarillon().isEnabled());
    ((ClickableImage) menu.sxKids.elementAt(2)).a((a.a.a.b.b) null);
    ConfigPage alarm = (ConfigPage) shown();
    assertTrue(WatchEngine.getInstance().alarmEnabled);
    for (int i = 0; i < alarm.sxKids.size(); i++)
      if (alarm.sxKids.elementAt(i) instanceof a.a.a.r) ((a.a.a.r) alarm.sxKids.elementAt(i)).b(false);
    command(alarm, "Back");
    assertFalse(PersistentStore.loadBoolean("alarm-enabled", true));
    assertFalse(WatchFaceBase.getInstance().getHourHand().isArmed());
    command(menu, "Back");
    assertTrue(shown() == clock);
  }
}
