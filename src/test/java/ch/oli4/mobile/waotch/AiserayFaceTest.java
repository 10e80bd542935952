package ch.oli4.mobile.waotch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.ui.HandPanel;

/**
 * Part 001: an Aiseray face (001's ClockFaceBase and DialView), started as a user starts it: hour
 * and minute windows from the centre, the weekday hand on the left subdial at (-0.22, 0).
 * By name: the clicks test leaves the alarm view up, so it runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AiserayFaceTest {

  private static HandPanel panel;
  private static Clock clock;

  @BeforeClass
  public static void start() throws Exception {
    panel = FaceRun.start("AiserayClockGold");
    clock = WatchFace.getInstance().getClock();
  }

  /** A day and half an hour later the minute window is opposite and the weekday hand on the day then. */
  @Test
  public void handsShowTheCurrentTime() throws Exception {
    Thread.sleep(2000);
    Calendar now = clock.getCalendar();
    // 90 = 12 o'clock, decreasing clockwise; the weekday subdial has su at the top
    double minute = 90 - 6 * (now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60.0);
    double weekday = 90 - 360 * (now.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) / 7.0;
    Calendar later = (Calendar) now.clone();
    later.add(Calendar.MINUTE, 24 * 60 + 30);
    double laterWeekday = 90 - 360 * (later.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) / 7.0;
    int[] before = FaceRun.frame(panel);
    clock.setOffset((24 * 60 + 30) * 60 * 1000L);
    try {
      Thread.sleep(2000);
      int[] after = FaceRun.frame(panel);
      assertTrue(FaceRun.changedOnRay(panel, before, after, minute));
      assertTrue(FaceRun.changedOnRay(panel, before, after, minute + 180));
      assertTrue(changedOnRay(before, after, -0.22, 0.03, 0.075, weekday));
      assertTrue(changedOnRay(before, after, -0.22, 0.03, 0.075, laterWeekday));
    } finally {
      clock.setOffset(0);
    }
  }

  /** Two clicks of fire turn the hour and minute windows to the alarm time. */
  @Test
  public void twoClicksShowTheAlarmTime() throws Exception {
    Calendar now = clock.getCalendar();
    // opposite the time shown, so both windows must move
    int hour = (now.get(Calendar.HOUR_OF_DAY) + 6) % 12;
    int minute = (now.get(Calendar.MINUTE) + 30) % 60;
    Alarm alarm = WatchFace.getInstance().getAlarm();
    alarm.setHour(hour);
    alarm.setMinute(minute);
    int[] before = FaceRun.frame(panel);
    panel.b(-5);
    Thread.sleep(100);
    panel.b(-5);
    Thread.sleep(2500);
    int[] after = FaceRun.frame(panel);
    assertTrue(changedOnRay(before, after, 0, 0.33, 0.40, 90 - 6 * minute));
    assertTrue(changedOnRay(before, after, 0, 0.20, 0.27, 90 - 30 * (hour + minute / 60.0)));
  }

  /** An alarm set for the coming minute rings when the face's clock gets there; fire stops it. */
  @Test
  public void alarmRingsAtItsMinute() throws Exception {
    Calendar now = Calendar.getInstance();
    Alarm alarm = WatchFace.getInstance().getAlarm();
    alarm.setArmed(true);
    alarm.setHour((now.get(Calendar.HOUR_OF_DAY) + (now.get(Calendar.MINUTE) + 1) / 60) % 12);
    alarm.setMinute((now.get(Calendar.MINUTE) + 1) % 60);
    alarm.setActive(true);
    try {
      // one second before the next minute
      clock.setOffset((59 - now.get(Calendar.SECOND)) * 1000L);
      Thread.sleep(2500);
      assertTrue(alarm.isRunning());
      panel.b(-5);
      Thread.sleep(1500);
      assertFalse(alarm.isRunning());
    } finally {
      clock.setOffset(0);
    }
  }

  /** A gong set for the coming minute is played by the face's carillon when its clock gets there. */
  @Test
  public void carillonPlaysAtTheDueMinute() throws Exception {
    assertTrue(FaceRun.carillonAtTheDueMinute(WatchFace.getInstance().getClock(), "gage", false).indexOf("\"gage\"") >= 0);
  }

  /** Some pixel within 2 degrees of the ray from (x, 0), r0 to r1 of the face out, differs. */
  private static boolean changedOnRay(int[] before, int[] after, double x, double r0, double r1, double degrees) {
    int w = panel.z(), h = panel.A(), size = Math.min(w, h);
    for (double r = r0; r < r1; r += 0.005)
      for (double d = degrees - 2; d <= degrees + 2; d++) {
        int px = (int) (w / 2 + (x + r * Math.cos(Math.toRadians(d))) * size);
        int py = (int) (h / 2 - r * size * Math.sin(Math.toRadians(d)));
        if (before[py * w + px] != after[py * w + px]) return true;
      }
    return false;
  }
}
