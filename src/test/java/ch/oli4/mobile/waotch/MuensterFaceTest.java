package ch.oli4.mobile.waotch;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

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
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "MuensterClock" });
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
      int[] before = frame();
      clock.setOffset(offset + 24 * 3600 * 1000L);
      Thread.sleep(500);
      int[] after = frame();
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

  /** A gong set for the coming minute is played by the face's carillon when its clock gets there. */
  @Test
  public void carillonPlaysAtTheDueMinute() throws Exception {
    Calendar now = Calendar.getInstance();
    Settings.getInstance().nightSilence = false;
    Settings.getInstance().gongs[5] = (now.get(Calendar.MINUTE) + 1) % 60 + ",1,gfed";
    Settings.getInstance().save();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      // one second before the next minute
      clock.setOffset((59 - now.get(Calendar.SECOND)) * 1000L);
      Thread.sleep(2500);
    } finally {
      System.setOut(console);
      clock.setOffset(0);
    }
    assertTrue(out.toString().indexOf("\"gfed\"") >= 0);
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
