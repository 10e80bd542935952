package ch.oli4.mobile.waotch;

import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.ui.HandPanel;

/**
 * Part 001: an Aiseray face (its colours on 005's ClockFace), started as a user starts it.
 */
public class AiserayFaceTest {

  private static HandPanel panel;
  private static Clock clock;

  @BeforeClass
  public static void start() throws Exception {
    panel = FaceRun.start("AiserayClockGold");
    clock = WatchFace.getInstance().getScene();
  }

  /** Half an hour later the minute hand has left the current minute for the opposite side. */
  @Test
  public void handsShowTheCurrentTime() throws Exception {
    assertTrue(WatchFace.getInstance().getClass().getName().equals("AiserayClockGold"));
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
}
