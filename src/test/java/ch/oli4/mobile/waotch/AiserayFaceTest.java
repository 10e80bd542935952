package ch.oli4.mobile.waotch;

import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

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
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "AiserayClockGold" });
    for (int i = 0; i < 40 && (panel == null || panel.z() <= 0 || clock.getCalendar() == null); i++) {
      Thread.sleep(250);
      if (WatchFace.getInstance() != null && WatchFace.getInstance().getContext() != null) {
        panel = WatchFace.getInstance().getContext().getRoot();
        clock = WatchFace.getInstance().getScene();
      }
    }
  }

  /** Half an hour later the minute hand has left the current minute for the opposite side. */
  @Test
  public void handsShowTheCurrentTime() throws Exception {
    assertTrue(WatchFace.getInstance().getClass().getName().equals("AiserayClockGold"));
    Thread.sleep(2000);
    Calendar now = clock.getCalendar();
    // 90 = 12 o'clock, decreasing clockwise
    double minute = 90 - 6 * (now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60.0);
    int[] before = frame();
    clock.setOffset(30 * 60 * 1000L);
    try {
      Thread.sleep(2000);
      int[] after = frame();
      assertTrue(changedOnRay(before, after, minute));
      assertTrue(changedOnRay(before, after, minute + 180));
    } finally {
      clock.setOffset(0);
    }
  }

  private static int[] frame() {
    a.a.a.z image = a.a.a.z.c(panel.z(), panel.A());
    panel.a(image.f_());
    return image.e();
  }

  /** Some pixel within 2 degrees of the ray, 0.33 to 0.40 of the face out (the minute hand's outer part), differs. */
  private static boolean changedOnRay(int[] before, int[] after, double degrees) {
    int w = panel.z(), h = panel.A(), size = Math.min(w, h);
    for (double r = 0.33; r < 0.40; r += 0.005)
      for (double d = degrees - 2; d <= degrees + 2; d++) {
        int x = (int) (w / 2 + r * size * Math.cos(Math.toRadians(d)));
        int y = (int) (h / 2 - r * size * Math.sin(Math.toRadians(d)));
        if (before[y * w + x] != after[y * w + x]) return true;
      }
    return false;
  }
}
