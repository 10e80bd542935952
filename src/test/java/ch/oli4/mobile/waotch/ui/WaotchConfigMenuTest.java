/*
 * Starts the Salamanca face headless, finds its root hand panel through the face's navigator, and
 * drives the settings menu by soft keys, icon clicks and digit keys. Each page test checks what
 * Back stores in PersistentStore, in Settings or Config, and on the live carillon, alarm, repeater
 * and activation state. The tests share the one running face, so several switch things back on
 * before they end.
 */
package ch.oli4.mobile.waotch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import ch.oli4.mobile.license.LicenseManager;
import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.waotch.Settings;
import ch.oli4.mobile.waotch.WatchFace;
import ch.oli4.mobile.waotch.time.City;
import stubui.Comp;

/** Part 008: its settings menu and pages, as the Salamanca face links them. */
public class WaotchConfigMenuTest {

  /**
   * Set once by start(); it stays null if the navigator never appears, and then every test fails.
   */
  private static HandPanel clock;

  @BeforeClass
  public static void start() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "SalamancaClockBlue" });
    // getContext is not public, hence the reflection.
    Method context = WatchFace.class.getDeclaredMethod("getContext");
    context.setAccessible(true);
    // Polls up to 40 times at 250 ms (10 s) until the face exists and has a context.
    for (int i = 0; i < 40 && clock == null; i++) {
      Thread.sleep(250);
      if (WatchFace.getInstance() != null && context.invoke(WatchFace.getInstance()) != null)
        clock = ((Navigator) context.invoke(WatchFace.getInstance())).getRoot();
    }
  }

  /** The menu as the clock's Menu soft key shows it. */
  private static ConfigMenuBase menu() throws Exception {
    // clock is a HandPanel, so this picks the ClockScreen overload at compile time. It opens a
    // fresh menu each call.
    command(clock, "Menu");
    return (ConfigMenuBase) Forms.shown();
  }

  /**
   * ConfigPage and ClockScreen each have their own a(...), so there are two overloads with the
   * same loop; every matching label fires.
   */
  private static void command(ConfigPage form, String label) {
    for (int i = 0; i < form.sxCmds.size(); i++) {
      a.a.a.s c = (a.a.a.s) form.sxCmds.elementAt(i);
      if (label.equals(c.sxLabel)) form.a(c);
    }
  }

  private static void command(ClockScreen form, String label) {
    for (int i = 0; i < form.sxCmds.size(); i++) {
      a.a.a.s c = (a.a.a.s) form.sxCmds.elementAt(i);
      if (label.equals(c.sxLabel)) form.a(c);
    }
  }

  /** Number key n on the menu; returns the page shown. */
  private static ConfigPage key(int n) throws Exception {
    // '0' + n is the digit's character code, e.g. 2 gives 50. As the tests' casts show, digit n
    // reaches the nth caption counting from 1: 2 is Carillon, 7 Astronomy, 8 Activation.
    menu().d('0' + n);
    return (ConfigPage) Forms.shown();
  }

  /**
   * Counts matches of type from 0 among direct children only. With nth = 1 the first match is
   * compared against 0 and skipped, and the second is returned. It returns null if there are too
   * few matches.
   */
  private static Comp find(Comp in, Class type, int nth) {
    for (int i = 0; i < in.sxKids.size(); i++) {
      Comp c = (Comp) in.sxKids.elementAt(i);
      if (type.isInstance(c) && nth-- == 0) return c;
    }
    return null;
  }

  /** Answers the next question dialog with its soft key of this type (Command.CANCEL = Back). */
  private static void answer(int type) throws Exception {
    // getCommands and listener are non-public members of Displayable, so reflection is used. The
    // method polls up to 40 times at 100 ms for an Alert and fires the first command of the given
    // type. If none shows, it returns quietly and the caller's assertions fail instead.
    Method commands = Displayable.class.getDeclaredMethod("getCommands");
    commands.setAccessible(true);
    Field listener = Displayable.class.getDeclaredField("listener");
    listener.setAccessible(true);
    for (int i = 0; i < 40; i++) {
      Displayable d = Display.getDisplay(WatchFace.getInstance()).getCurrent();
      if (d instanceof Alert) {
        Vector v = (Vector) commands.invoke(d);
        for (int j = 0; j < v.size(); j++)
          if (((Command) v.elementAt(j)).getCommandType() == type) {
            ((CommandListener) listener.get(d)).commandAction((Command) v.elementAt(j), d);
            // Gives the dialog's handler time to act before the next question is looked for.
            Thread.sleep(200);
            return;
          }
      }
      Thread.sleep(100);
    }
  }

  @Test
  public void menuLinksThePagesOfTheFaceByIconAndNumberKey() throws Exception {
    ConfigMenuBase menu = menu();
    String captions = "";
    for (int i = 0; i < menu.sxKids.size(); i++) captions += ((Comp) menu.sxKids.elementAt(i)).sxText + " ";
    // Icon index 6 is Astronomy, the seventh caption.
    assertEquals("View Carillon Alarm Sound Time Mechanics Astronomy Activation About ", captions);
    ((IconButton) menu.sxKids.elementAt(6)).a((a.a.a.b.b) null);
    assertTrue(Forms.shown() instanceof AstronomyMenu);
    command((ConfigPage) Forms.shown(), "Back");
    assertTrue(Forms.shown() == menu);
    assertTrue(key(2) instanceof CarillonMenu);
    command((ConfigPage) Forms.shown(), "Back");
    command(menu, "Back");
    assertTrue(Forms.shown() == clock);
  }

  /** The carillon page stores its fields in RMS and the face's carillon follows them. */
  @Test
  public void carillonChangesAreSavedAndApplied() throws Exception {
    ConfigPage page = key(2);
    a.a.a.r enable = (a.a.a.r) find(page, a.a.a.r.class, 0);
    // Expects the carillon enabled at the start; this test switches it back on at the end.
    assertTrue(enable.aD());
    enable.b(false);
    ((ValueSpinner) find(page, ValueSpinner.class, 0)).setValue(21);
    command(page, "Back");
    assertFalse(PersistentStore.loadBoolean("carillon-enabled", true));
    assertEquals(21, PersistentStore.loadInt("carillon-night-silence-begin", -1));
    assertFalse(WatchFace.getInstance().getCarillon().isEnabled());
    page = key(2);
    ((a.a.a.r) find(page, a.a.a.r.class, 0)).b(true);
    command(page, "Back");
    assertTrue(WatchFace.getInstance().getCarillon().isEnabled());
  }

  /** A chosen city fills the location, which is saved with the page. */
  @Test
  public void astronomyCityFillsTheLocation() throws Exception {
    ConfigPage page = key(7);
    a.a.a.e_2 cities = (a.a.a.e_2) find(page, a.a.a.e_2.class, 0);
    cities.a(3);
    ((AstronomyMenu) page).a(new a.a.a.b.b(cities));
    // i() returns the item at the selected index, here index 3.
    City city = (City) cities.i();
    assertEquals(city.getDescription(), ((a.a.a.aa) find(page, a.a.a.aa.class, 0)).e());
    command(page, "Back");
    // The default "" keeps the comparison from passing on a missing key.
    assertEquals(city.getDescription(), PersistentStore.loadStringOrDefault("astro-location", ""));
  }

  @Test
  public void activationRefusesAWrongKey() throws Exception {
    // The second text field (nth 1) takes the key, and the first button inside the first container
    // submits it.
    ConfigPage page = key(8);
    ((a.a.a.aa) find(page, a.a.a.aa.class, 1)).a("AAAAA-AAAAA");
    ((a.a.a.p) find((Comp) find(page, a.a.a.c_2.class, 0), a.a.a.p.class, 0)).sxFire();
    Comp dialog = Forms.shown();
    assertEquals("Activation failed", dialog.sxTitle);
    assertFalse(LicenseManager.getInstance().isUsable());
    // Waits up to 5 s for the failure dialog to close so it does not cover later tests.
    for (int i = 0; i < 50 && Forms.shown() == dialog; i++) Thread.sleep(100);
  }

  /** The sound page's volume (0..8) reaches the shared volume of the sounds. */
  @Test
  public void soundVolumeIsSavedAndApplied() throws Exception {
    ConfigPage page = key(4);
    ((ValueSpinner) find(page, ValueSpinner.class, 0)).setValue(4);
    command(page, "Back");
    // A single value of 4 must reach both the carillon volume in Settings and the shared volume in
    // Config.
    assertEquals(4, Settings.getInstance().carillonVolume);
    assertEquals(4, ch.oli4.mobile.waotch.Config.getInstance().volume);
  }

  @Test
  public void alarmSwitchedOffOnItsPageIsDisarmed() throws Exception {
    ConfigPage page = key(3);
    ((a.a.a.r) find(page, a.a.a.r.class, 0)).b(false);
    command(page, "Back");
    assertFalse(WatchFace.getInstance().getAlarm().isArmed());
    page = key(3);
    ((a.a.a.r) find(page, a.a.a.r.class, 0)).b(true);
    command(page, "Back");
    assertTrue(WatchFace.getInstance().getAlarm().isArmed());
  }

  /** The date view switched off on the View page is stored and reaches the hands' one-click date. */
  @Test
  public void dateViewOffIsSavedAndApplied() throws Exception {
    ConfigPage page = key(1);
    ((a.a.a.r) find(page, a.a.a.r.class, 0)).b(false);
    command(page, "Back");
    assertFalse(PersistentStore.loadBoolean("view-date", true));
    assertFalse(ch.oli4.mobile.waotch.Config.getInstance().date);
    page = key(1);
    ((a.a.a.r) find(page, a.a.a.r.class, 0)).b(true);
    command(page, "Back");
  }

  /** The minute repeater switched off on the Time page is stored, and the repeater tells nothing. */
  @Test
  public void repeaterSwitchOnTheTimePageIsSavedAndApplied() throws Exception {
    ConfigPage page = key(5);
    // Checks the caption first, so that a changed layout fails here instead of a different switch
    // being turned off.
    assertEquals("Enable", find(page, a.a.a.r.class, 2).sxText);
    ((a.a.a.r) find(page, a.a.a.r.class, 2)).b(false);
    command(page, "Back");
    assertFalse(PersistentStore.loadBoolean("minute-repeater-enabled", true));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    // Captures System.out, since the repeater's announcement is only visible as printed output.
    System.setOut(new PrintStream(out, true));
    try {
      WatchFace.getInstance().getMinuteRepeater().announce();
    } finally {
      System.setOut(console);
    }
    // After the switch is off, the announcement's printout must not contain the quoted sequence.
    assertTrue(out.toString().indexOf("\"d..\"") < 0);
  }

  /** Factory reset asks twice; Back on the second question keeps the settings, Ok gives the alarm 8:15, not loaded. */
  @Test
  public void factoryResetAsksTwice() throws Exception {
    // Stores zoom 2 and alarm hour 2 first, so a real reset shows as zoom 7 and hour 8.
    final ConfigMenuBase menu = menu();
    Settings.getInstance().zoom = 2;
    WatchFace.getInstance().getAlarm().setHour(2);
    WatchFace.getInstance().getAlarm().setActive(true);
    Settings.getInstance().save();
    for (int round = 0; round < 2; round++) {
      // Factory Reset runs on its own thread so that this thread can answer its two questions
      // while it waits.
      Thread asker = new Thread() {
        public void run() {
          command(menu, "Factory Reset");
        }
      };
      asker.start();
      answer(Command.OK);
      // Round 0 answers Ok and then Back, so both stored values stay 2. Round 1 answers Ok twice
      // and the defaults return.
      answer(round == 0 ? Command.CANCEL : Command.OK);
      asker.join(5000);
      assertEquals(round == 0 ? 2 : 7, PersistentStore.loadInt("view-zoom", -1));
      assertEquals(round == 0 ? 2 : 8, PersistentStore.loadInt("alarm-hour", -1));
    }
    // After the confirmed reset, the live alarm shows minute 15 and is inactive.
    assertEquals(15, WatchFace.getInstance().getAlarm().getMinute());
    assertFalse(WatchFace.getInstance().getAlarm().isActive());
  }
}
