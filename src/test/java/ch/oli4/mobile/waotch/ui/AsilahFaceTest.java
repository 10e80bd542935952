package ch.oli4.mobile.waotch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Iterator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.waotch.ClockFace;
import ch.oli4.mobile.waotch.FaceRun;
import ch.oli4.mobile.waotch.Settings;
import ch.oli4.mobile.waotch.WaotchApp;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.time.SunPosition;
import stubui.Comp;

/**
 * Part 006: the Asilah face, started as a user starts it.
 */
public class AsilahFaceTest {

  private static ClockFace face;
  private static ClockFaceGrob screen;

  @BeforeClass
  public static void start() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "AsilahClockBlue" });
    for (int i = 0; i < 40 && (screen == null || screen.getWidth() <= 0); i++) {
      Thread.sleep(250);
      face = (ClockFace) WaotchApp.getInstance();
      if (face != null && face.getScreen() != null) screen = face.getScreen().getPendingDisplayable();
    }
  }

  private static int[] paint() {
    app.ui.kit.Image image = app.ui.kit.Image.createImage(screen.getWidth(), screen.getHeight());
    screen.paint(image.getGraphics());
    return image.getPixels();
  }

  /** The weekday window names a day for any value the sweeping hand passes, also below -7. */
  @Test
  public void weekdayWindowNamesADayBelowMinusSeven() {
    Color c = new Color(0);
    DayDial dial = new DayDial(new Point(0, 0), new Point(0.1, 0.1), c, c, c);
    assertEquals(dial.label(-1.5F), dial.label(-8.5F));
  }

  /** The minute hand stands at the current minute (90 = 12 o'clock, decreasing clockwise). */
  @Test
  public void minuteHandShowsTheCurrentMinute() throws Exception {
    boolean shown = false;
    for (int i = 0; i < 20 && !shown; i++) {
      Thread.sleep(500);
      Calendar now = Calendar.getInstance();
      int[] px = paint();
      double minute = 90 - 6 * (now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60.0);
      double radius = Math.min(screen.getWidth(), screen.getHeight()) * (1f + (Settings.getInstance().zoom - 5.001f) / 10f);
      // the inner part of the hand, dark on the light dial
      int darkest = 255;
      for (double d = -4; d <= 4; d += 0.5) darkest = Math.min(darkest, green(px, 0.2 * radius, minute + d));
      shown = darkest < 100;
    }
    assertTrue(shown);
  }

  /**
   * The clock's Menu command shows the settings menu; on its View page a smaller zoom, left with
   * Back, is stored and applied: at zoom 0 the edge of the screen stays black.
   */
  @Test
  public void zoomChangedOnTheViewPageIsStoredAndApplied() throws Exception {
    double radius = Math.min(screen.getWidth(), screen.getHeight()) * 0.4;
    int[] before = paint();
    assertTrue(Math.max(green(before, radius, 200), Math.max(green(before, radius, 220), green(before, radius, 240))) > 40);
    command(screen, "Menu");
    Comp menu = Forms.shown();
    assertTrue(menu == face.getScreen().getCurrentScreen());
    for (int i = 0; i < menu.sxKids.size(); i++) {
      Comp icon = (Comp) menu.sxKids.elementAt(i);
      if ("View".equals(icon.sxText)) ((IconButton) icon).a((a.a.a.b.b) null);
    }
    Comp view = Forms.shown();
    ((SliderItem) Forms.find(view, SliderItem.class)).setValue(0);
    command(view, "Back");
    assertTrue(Forms.shown() == menu);
    Thread.sleep(500);
    assertEquals(0, PersistentStore.loadInt("view-zoom", -1));
    assertEquals(0, green(paint(), radius, 200));
    command(menu, "Back");
    assertTrue(Forms.shown() == screen);
  }

  /** The form on the screen. */
  /** The soft key with this label. */
  private static void command(Comp form, String label) {
    for (int i = 0; i < form.sxCmds.size(); i++) {
      a.a.a.s c = (a.a.a.s) form.sxCmds.elementAt(i);
      if (!label.equals(c.sxLabel)) continue;
      if (form instanceof FaceScreen) ((FaceScreen) form).commandAction((app.ui.kit.Command) c);
      else if (form instanceof SettingsForm) ((SettingsForm) form).commandAction((app.ui.kit.Command) c);
      else ((ConfigPage) form).a(c);
    }
  }

  /** With astronomy on, passing sunrise plays the sunrise gong. */
  @Test
  public void sunriseGongPlaysAtSunrise() throws Exception {
    Settings.getInstance().astronomyEnabled = true;
    Settings.getInstance().save();
    double toSunrise = SunPosition.sunEvent(System.currentTimeMillis(), SunPosition.SUN_RISE)
        - SunPosition.hoursFromCalendar(Calendar.getInstance());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      face.getClock().setOffset((long) (toSunrise * 3600000) - 300000);
      Thread.sleep(1500);
      face.getClock().setOffset((long) (toSunrise * 3600000) + 10000);
      for (int i = 0; i < 50 && out.toString().indexOf("cdedefgag") < 0; i++) Thread.sleep(100);
    } finally {
      System.setOut(old);
      face.getClock().setOffset(0);
    }
    assertTrue(out.toString().indexOf("\"cdedefgag...\"") >= 0);
  }

  /** The carillon plays the quarter's gong when the face's clock reaches a quarter. */
  @Test
  public void carillonPlaysAtTheQuarter() throws Exception {
    Settings.getInstance().nightSilence = false;
    Settings.getInstance().save();
    Calendar now = Calendar.getInstance();
    long toQuarter = ((15 - now.get(Calendar.MINUTE) % 15) * 60 - now.get(Calendar.SECOND)) * 1000L;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      // a quarter past, half past, a quarter to or the hour: one of the gongs of the carillon
      face.getClock().setOffset(toQuarter - 1500);
      for (int i = 0; i < 50 && out.toString().indexOf("sequencer") < 0; i++) Thread.sleep(100);
    } finally {
      System.setOut(old);
      face.getClock().setOffset(0);
    }
    String played = out.toString();
    assertTrue(played, played.indexOf("\"..f.d...\"") >= 0 || played.indexOf("\"c...\"") >= 0);
  }

  /** Every page of the settings menu opens from its icon, and its Back leads to the menu again. */
  @Test
  public void everyPageOfTheMenuOpensAndLeadsBack() throws Exception {
    Comp menu = (Comp) face.getScreen().getCurrentScreen();
    String opened = "";
    for (int i = 0; i < menu.sxKids.size(); i++) {
      ((a.a.a.x) menu).b_();
      Comp icon = (Comp) menu.sxKids.elementAt(i);
      ((IconButton) icon).a((a.a.a.b.b) null);
      Comp page = Forms.shown();
      opened += page.sxTitle + " ";
      command(page, "Back");
      if (Forms.shown() == menu) opened += "back ";
    }
    assertEquals("View back Carillon back Alarm back Minute Repeater back Time back Mechanics back "
        + "Astronomy back Activation back About back ", opened);
  }

  /** Power-save: after three idle minutes on the clock the splash shows; a key brings the clock back. */
  @Test
  public void idleClockGivesWayToTheSplashAndAKeyReturns() throws Exception {
    SplashScreen splash = face.getScreen().getSecondaryScreen();
    for (int i = 0; i < 80 && screen.isShown(); i++) {
      screen.lastActivity = System.currentTimeMillis() - 181000;
      Thread.sleep(100);
    }
    assertTrue(splash.x());
    splash.b(-5);
    Thread.sleep(300);
    assertTrue(screen.isShown());
  }

  /** A gong due at the coming minute stays silent inside the night silence hours set on the carillon page. */
  @Test
  public void carillonKeepsTheNightSilenceHours() throws Exception {
    assertTrue(FaceRun.carillonAtTheDueMinute(face.getClock(), "edcg", true).indexOf("\"edcg\"") < 0);
  }

  /** The alarm starts at 8:15, not loaded; one set with the hands is stored and set again by the next start. */
  @Test
  public void alarmStartsAtItsDefaultAndIsKeptAcrossRestarts() throws Exception {
    Alarm alarm = face.getAlarmClock();
    assertEquals("8:15 false", alarm.getHour() + ":" + alarm.getMinute() + " " + alarm.isActive());
    alarm.setHour(14);
    alarm.setMinute(52);
    alarm.setActive(true);
    Settings.getInstance().save();
    alarm.setHour(0);
    alarm.setActive(false);
    // a new start: fresh settings read from the store, applied to the face
    Field instance = Settings.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    Settings.getInstance().start();
    assertEquals("14:52 true", alarm.getHour() + ":" + alarm.getMinute() + " " + alarm.isActive());
  }

  /** The Time page has the chrono and countdown switches; the repeater's switch is on its own page. */
  @Test
  public void timePageLeavesTheRepeaterSwitchToItsPage() throws Exception {
    Comp menu = (Comp) face.getScreen().getCurrentScreen();
    ((a.a.a.x) menu).b_();
    for (int i = 0; i < menu.sxKids.size(); i++) {
      Comp icon = (Comp) menu.sxKids.elementAt(i);
      if ("Time".equals(icon.sxText)) ((IconButton) icon).a((a.a.a.b.b) null);
    }
    Comp page = Forms.shown();
    String boxes = "";
    for (int i = 0; i < page.sxKids.size(); i++)
      if (page.sxKids.elementAt(i) instanceof a.a.a.r) boxes += ((Comp) page.sxKids.elementAt(i)).sxText + ", ";
    assertEquals("Enable Chrono, Enable Countdown, ", boxes);
    command(page, "Back");
  }

  /** An install that is not activated runs the 15-minute trial watcher. */
  @Test
  public void unactivatedInstallRunsTheTrialWatcher() {
    boolean watching = false;
    for (Iterator it = Thread.getAllStackTraces().values().iterator(); it.hasNext(); ) {
      StackTraceElement[] stack = (StackTraceElement[]) it.next();
      for (int i = 0; i < stack.length; i++)
        watching |= stack[i].getClassName().equals("ch.oli4.mobile.license.ActivationWatcher");
    }
    assertTrue(watching);
  }

  private static int green(int[] px, double r, double degrees) {
    int w = screen.getWidth();
    int h = screen.getHeight();
    int x = (int) (w / 2 + r * Math.cos(Math.toRadians(degrees)));
    int y = (int) (h / 2 - r * Math.sin(Math.toRadians(degrees)));
    return px[y * w + x] >> 8 & 0xFF;
  }
}
