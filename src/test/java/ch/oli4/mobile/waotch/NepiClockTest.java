package ch.oli4.mobile.waotch;

import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

import ch.oli4.mobile.waotch.ui.NextDisplay;

public class NepiClockTest {

  /**
   * Started as a user starts it, the pink face paints its minute hand at the current minute, and
   * the face's own background where no hand is.
   */
  @Test
  public void faceShowsTheCurrentMinute() throws Exception {
    NepiRun.view();
    boolean shown = false;
    for (int i = 0; i < 20 && !shown; i++) {
      Thread.sleep(500);
      NextDisplay display = WaotchMidlet.getInstance().getView().getNextDisplay();
      int w = display.z();
      int h = display.A();
      if (w <= 0 || h <= 0) continue;
      Calendar now = Calendar.getInstance();
      a.a.a.z image = a.a.a.z.c(w, h);
      display.a(image.f_());
      int[] px = image.e();
      // angles as the hands show them: 90 = 12 o'clock, decreasing clockwise
      double m = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60.0;
      double minute = 90 - 6 * m;
      double hour = 90 - 30 * (now.get(Calendar.HOUR) + m / 60);
      double second = 90 - 6 * now.get(Calendar.SECOND);
      double free = minute;
      while (near(free, minute) || near(free, hour) || near(free, second)) free += 10;
      // the face's size as the settings make it (round: the shorter side; oval: the screen)
      float zoom = 1f + (Config.getInstance().zoom - 5.001f) / 10f;
      boolean oval = Config.getInstance().shape == 1;
      int fw = (int) ((oval ? w : Math.min(w, h)) * zoom);
      int fh = (int) ((oval ? h : Math.min(w, h)) * zoom);
      // the minute hand (0.38) reaches past 0.3, the hour hand (0.23) does not
      shown = green(px, w, h, 0.3 * fw, 0.3 * fh, minute) < 110
          && green(px, w, h, 0.3 * fw, 0.3 * fh, free) > 130;
    }
    assertTrue(shown);
  }

  private static boolean near(double a, double b) {
    double d = Math.abs(((a - b) % 360 + 540) % 360 - 180);
    return d < 40;
  }

  private static int green(int[] px, int w, int h, double rx, double ry, double degrees) {
    int x = (int) (w / 2 + rx * Math.cos(Math.toRadians(degrees)));
    int y = (int) (h / 2 - ry * Math.sin(Math.toRadians(degrees)));
    return px[y * w + x] >> 8 & 0xFF;
  }
}
