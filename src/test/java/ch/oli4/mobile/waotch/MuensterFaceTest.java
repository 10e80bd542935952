package ch.oli4.mobile.waotch;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.ui.HandPanel;

/**
 * Part 007: the Muenster face, started as a user starts it. Its dial is painted once and kept, so
 * whatever changes between two frames of the screen is drawn by the hands and the date disc.
 */
public class MuensterFaceTest {

  private static HandPanel panel;
  private static Clock clock;

  @BeforeClass
  public static void start() throws Exception {
    panel = FaceRun.start("MuensterClock");
    clock = WatchFace.getInstance().getClock();
  }

  /** Half an hour later the minute hand has left the current minute for the opposite side. */
  @Test
  public void handsShowTheCurrentTime() throws Exception {
    Thread.sleep(2000);
    Calendar now = clock.getCalendar();
    // 90 = 12 o'clock, decreasing clockwise
    double minute = 90 - 6 * (now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60.0);
    int[] before = FaceRun.frame(panel);
    clock.setOffset(30 * 60 * 1000L);
    try {
      Thread.sleep(2000);
      int[] after = FaceRun.frame(panel);
      assertTrue(FaceRun.changedOnRay(panel, before, after, minute));
      assertTrue(FaceRun.changedOnRay(panel, before, after, minute + 180));
    } finally {
      clock.setOffset(0);
    }
  }

  /** The date disc right of the centre shows another day when the clock is a day further. */
  @Test
  public void dateDiscFollowsTheDate() throws Exception {
    // 10:50, the hour and minute hands away from the disc (3 o'clock)
    Calendar at = Calendar.getInstance();
    at.set(Calendar.HOUR_OF_DAY, 10);
    at.set(Calendar.MINUTE, 50);
    long offset = at.getTime().getTime() - System.currentTimeMillis();
    try {
      clock.setOffset(offset);
      Thread.sleep(2000);
      // and the second hand away too
      while (Math.abs(Calendar.getInstance().get(Calendar.SECOND) - 15) < 8) Thread.sleep(500);
      int[] before = FaceRun.frame(panel);
      clock.setOffset(offset + 24 * 3600 * 1000L);
      Thread.sleep(500);
      int[] after = FaceRun.frame(panel);
      int w = panel.z(), h = panel.A(), size = Math.min(w, h);
      int changed = 0;
      for (int y = h / 2 - size / 40; y <= h / 2 + size / 40; y++)
        for (int x = w / 2 + size / 4 - size / 40; x <= w / 2 + size / 4 + size / 40; x++)
          if (before[y * w + x] != after[y * w + x]) changed++;
      assertTrue(changed > 0);
    } finally {
      clock.setOffset(0);
    }
  }

  /** One fire click: the hands point at the digits of the day of the month, one after the other. */
  @Test
  public void oneClickShowsTheDay() throws Exception {
    Thread.sleep(2000);
    String day = String.valueOf(clock.getCalendar().get(Calendar.DAY_OF_MONTH));
    int[] before = FaceRun.frame(panel);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      panel.b(-5);
      for (int i = 0; i < day.length(); i++) {
        // the alarm's "dd" tells a digit is reached
        for (int t = 0; t < 100 && out.toString().indexOf("\"dd\"") < 0; t++) Thread.sleep(50);
        out.reset();
        Thread.sleep(300);
        int digit = day.charAt(i) == '0' ? 10 : day.charAt(i) - '0';
        assertTrue(FaceRun.changedOnRay(panel, before, FaceRun.frame(panel), 90 - 30 * digit));
      }
      // back to the time for the next test
      Thread.sleep(2000);
    } finally {
      System.setOut(console);
    }
  }

  /** A gong set for the coming minute is played by the face's carillon when its clock gets there. */
  @Test
  public void carillonPlaysAtTheDueMinute() throws Exception {
    assertTrue(FaceRun.carillonAtTheDueMinute(WatchFace.getInstance().getClock(), "gfed", false).indexOf("\"gfed\"") >= 0);
  }

  /** Inside the night silence hours set on the carillon page the gong due at the coming minute stays silent. */
  @Test
  public void carillonKeepsTheNightSilenceHours() throws Exception {
    assertTrue(FaceRun.carillonAtTheDueMinute(WatchFace.getInstance().getClock(), "edcg", true).indexOf("\"edcg\"") < 0);
  }
}
