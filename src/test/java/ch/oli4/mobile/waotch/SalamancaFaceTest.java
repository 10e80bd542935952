package ch.oli4.mobile.waotch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Iterator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.SunPosition;
import ch.oli4.mobile.waotch.ui.ClockListener;
import ch.oli4.mobile.waotch.ui.ClockScreen;
import ch.oli4.mobile.waotch.ui.HandPanel;

import lib.ui.widgets.Screen;

/**
 * Part 005: the Salamanca face, started as a user starts it.
 */
public class SalamancaFaceTest {

  private static HandPanel panel;

  @BeforeClass
  public static void start() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "SalamancaClockBlue" });
    for (int i = 0; i < 40 && (panel == null || panel.z() <= 0); i++) {
      Thread.sleep(250);
      if (WatchFace.getInstance() != null && WatchFace.getInstance().getContext() != null)
        panel = WatchFace.getInstance().getContext().getRoot();
    }
  }

  /** The minute hand stands at the current minute: there the dial looks other than elsewhere on its ring. */
  @Test
  public void handsShowTheCurrentTime() throws Exception {
    boolean shown = false;
    for (int i = 0; i < 20 && !shown; i++) {
      Thread.sleep(500);
      int w = panel.z();
      int h = panel.A();
      a.a.a.z image = a.a.a.z.c(w, h);
      Calendar now = Calendar.getInstance();
      panel.a(image.f_());
      int[] px = image.e();
      // 90 = 12 o'clock, decreasing clockwise
      double minute = 90 - 6 * (now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60.0);
      double date = 90 - 186 * now.get(Calendar.DAY_OF_MONTH) / 31.0;
      double free = minute;
      // away from the minute hand, the date hand, the sub-dial (12 o'clock) and the gear (6 o'clock)
      while (near(free, minute) || near(free, date) || near(free, 90) || near(free, 270)) free += 10;
      for (double r = 0.35; r < 0.41 && !shown; r += 0.01)
        for (double d = -2; d <= 2 && !shown; d += 1)
          shown = Math.abs(brightness(px, w, h, r * Math.min(w, h), minute + d)
              - brightness(px, w, h, r * Math.min(w, h), free + d)) > 60;
    }
    assertTrue(shown);
  }

  /** Three quick releases are one sequence of three presses, told once, half a second later. */
  @Test
  public void quickReleasesAreOneSequence() throws Exception {
    final int[] told = new int[2];
    ClockScreen screen = new ClockScreen(WatchFace.getInstance().getContext());
    screen.addListener(new ClockListener() {
      public void onKeyPressed(int key) {}
      public void onKeyRepeated(Screen form, int key, int idle) {}
      public void onKeyReleased() {}
      public void onClicks(int key, int count, long start) { told[0]++; told[1] = count; }
    });
    for (int i = 0; i < 3; i++) {
      screen.b(-5);
      Thread.sleep(100);
    }
    assertEquals(0, told[0]);
    Thread.sleep(800);
    assertEquals(1, told[0]);
    assertEquals(3, told[1]);
  }

  /** A saved setting is in the record store and reaches the running face. */
  @Test
  public void savedSettingsAreStoredAndApplied() {
    Settings.getInstance().chronoEnabled = false;
    Settings.getInstance().save();
    assertFalse(PersistentStore.loadBoolean("chrono-enabled", true));
    assertFalse(WatchFace.getInstance().getStopwatch().isArmed());
    Settings.getInstance().chronoEnabled = true;
    Settings.getInstance().save();
    assertTrue(WatchFace.getInstance().getStopwatch().isArmed());
  }

  /** A gong set for the coming minute is played by the face's carillon when its clock gets there. */
  @Test
  public void carillonPlaysAtTheDueMinute() throws Exception {
    assertTrue(FaceRun.carillonAtTheDueMinute(WatchFace.getInstance().getClock(), "cegc", false).indexOf("\"cegc\"") >= 0);
  }

  /** With the astronomy chime on, the sunrise gong plays when the face's clock passes sunrise. */
  @Test
  public void sunriseGongPlaysAtSunrise() throws Exception {
    Clock clock = WatchFace.getInstance().getClock();
    Settings.getInstance().astronomyEnabled = true;
    Settings.getInstance().astronomyGongs[0] = "1,gfec";
    Settings.getInstance().save();
    Calendar midnight = Calendar.getInstance();
    midnight.set(Calendar.HOUR_OF_DAY, 0);
    midnight.set(Calendar.MINUTE, 0);
    midnight.set(Calendar.SECOND, 0);
    long day = midnight.getTime().getTime();
    long sunrise = day + (long) (SunPosition.sunEvent(day + 21600000L, SunPosition.SUN_RISE) * 3600000);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      // one and a half minutes before sunrise, then twenty seconds after it
      clock.setOffset(sunrise - 90000 - System.currentTimeMillis());
      Thread.sleep(1000);
      clock.setOffset(sunrise + 20000 - System.currentTimeMillis());
      for (int i = 0; i < 100 && out.toString().indexOf("\"gfec\"") < 0; i++) Thread.sleep(100);
    } finally {
      System.setOut(console);
      clock.setOffset(0);
    }
    assertTrue(out.toString().indexOf("\"gfec\"") >= 0);
  }

  /** Zoom 3 paints the face smaller than zoom 7: far fewer pixels of the screen are lit. */
  @Test
  public void zoomThreeMakesTheFaceSmaller() throws Exception {
    Settings.getInstance().zoom = 3;
    Settings.getInstance().save();
    Thread.sleep(500);
    int small = lit(FaceRun.frame(panel));
    Settings.getInstance().zoom = 7;
    Settings.getInstance().save();
    Thread.sleep(500);
    assertTrue(small < lit(FaceRun.frame(panel)) * 3 / 4);
  }

  /** The alarm set with the hands is stored at exit and set again by the next start's settings. */
  @Test
  public void alarmIsKeptAcrossRestarts() throws Exception {
    Alarm alarm = WatchFace.getInstance().getAlarm();
    alarm.setHour(7);
    alarm.setMinute(35);
    alarm.setActive(true);
    Settings.getInstance().save();
    alarm.setHour(0);
    alarm.setMinute(0);
    alarm.setActive(false);
    // a new start: fresh settings read from the store, applied to the face
    for (Class c : new Class[] { Settings.class, WatchRuntime.class }) {
      Field instance = c.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    WatchRuntime.instance().applySettings();
    assertEquals(7, alarm.getHour());
    assertEquals(35, alarm.getMinute());
    assertTrue(alarm.isActive());
  }

  /** An install that is not activated runs the face's 15-minute trial watcher. */
  @Test
  public void unactivatedInstallRunsTheTrialWatcher() {
    boolean watching = false;
    for (Iterator it = Thread.getAllStackTraces().values().iterator(); it.hasNext(); ) {
      StackTraceElement[] stack = (StackTraceElement[]) it.next();
      for (int i = 0; i < stack.length; i++)
        watching |= stack[i].getClassName().equals("ch.oli4.mobile.timer.IdleWatcher");
    }
    assertTrue(watching);
  }

  private static int lit(int[] px) {
    int n = 0;
    for (int i = 0; i < px.length; i++) if ((px[i] & 0xFFFFFF) != 0) n++;
    return n;
  }

  private static boolean near(double a, double b) {
    return Math.abs(((a - b) % 360 + 540) % 360 - 180) < 35;
  }

  private static int brightness(int[] px, int w, int h, double r, double degrees) {
    int x = (int) (w / 2 + r * Math.cos(Math.toRadians(degrees)));
    int y = (int) (h / 2 - r * Math.sin(Math.toRadians(degrees)));
    int p = px[y * w + x];
    return (p >> 16 & 0xFF) + (p >> 8 & 0xFF) + (p & 0xFF);
  }
}
