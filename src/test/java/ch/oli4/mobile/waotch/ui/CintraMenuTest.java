package ch.oli4.mobile.waotch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.time.SunPosition;
import stubui.Comp;

/** The Cintra face's settings grid (003 MainScreen), driven as its soft keys and keys drive it. */
public class CintraMenuTest {

  @BeforeClass
  public static void start() {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "CintraClockBlue" });
  }

  /**
   * Astronomy is not ready on the Cintra face: its page offers location and daylight saving only;
   * a city picked there is saved to the record store and becomes the sun's location.
   */
  @Test
  public void astronomyLocationIsSavedAndApplied() throws Exception {
    Method view = WaotchMidlet.class.getDeclaredMethod("getView");
    view.setAccessible(true);
    ConfigPage menu = (ConfigPage) ((ClockController) view.invoke(WaotchMidlet.getInstance())).getCurrent();
    menu.b_();
    for (int i = 0; i < menu.sxKids.size(); i++)
      if ("Astronomy".equals(((Comp) menu.sxKids.elementAt(i)).sxText)) ((ClickableImage) menu.sxKids.elementAt(i)).a((a.a.a.b.b) null);
    SettingsForm page = (SettingsForm) Forms.shown();
    assertNull(Forms.find(page, a.a.a.r.class));
    a.a.a.e_2 city = (a.a.a.e_2) Forms.find(page, a.a.a.e_2.class);
    city.sxIndex = 2;
    city.sxFire();
    for (int i = 0; i < page.sxCmds.size(); i++)
      if ("Back".equals(((a.a.a.s) page.sxCmds.elementAt(i)).sxLabel)) page.commandAction((app.ui.kit.Command) page.sxCmds.elementAt(i));
    assertTrue(Forms.shown() == menu);
    Field latitude = SunPosition.class.getDeclaredField("latitude");
    latitude.setAccessible(true);
    double amsterdam = Math.toRadians(52 + 22 / 60.0);
    for (int i = 0; i < 20 && Math.abs(latitude.getDouble(null) - amsterdam) > 1e-9; i++) Thread.sleep(200);
    assertEquals(SunPosition.getCities()[2].getDescription(), PersistentStore.loadStringOrDefault("astro-location", ""));
    assertEquals(amsterdam, latitude.getDouble(null), 1e-9);
  }
}
