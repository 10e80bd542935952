/*
 * Starts the Cintra face headless once per class, with an in-memory record store, and both tests
 * then share that one running face. The minute-hand test repeatedly paints the NextDisplay into an
 * offscreen image. It checks that the green channel is dark along the mirrored minute angle and
 * bright at an angle far from every hand. The exit test calls destroyApp(false) on a separate
 * thread and waits for the confirmation Alert. It presses Cancel through the Alert's listener and
 * expects the call to be refused.
 */
package ch.oli4.mobile.waotch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDletStateChangeException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import ch.oli4.mobile.waotch.ui.NextDisplay;

/**
 * Part 004: the Cintra face, started as a user starts it (no display, settings in memory).
 */
public class CintraFaceTest {

  @BeforeClass
  public static void start() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "CintraClockBlue" });
  }

  /**
   * The long hand stands at the current minute, mirrored (the Cintra is a mirror-image watch: 90 =
   * 12 o'clock, increasing clockwise), and the dial shows where no hand is.
   */
  @Test
  public void minuteHandShowsTheCurrentMinuteMirrored() throws Exception {
    boolean shown = false;
    // Up to 20 tries 500 ms apart, because early tries may find the display without a size yet.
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
      double m = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60.0;
      // Mirrored angles grow clockwise from 90. For example, at 15.5 minutes the angle is 90 + 93
      // = 183 degrees.
      double minute = 90 + 6 * m;
      double hour = 90 + 30 * (now.get(Calendar.HOUR) + m / 60);
      double second = 90 + 6 * now.get(Calendar.SECOND);
      // Steps 10 degrees at a time from the minute angle until the probe is at least 40 degrees
      // from all three hands.
      double free = minute;
      while (near(free, minute) || near(free, hour) || near(free, second)) free += 10;
      // Scales the probe radius by the configured zoom. A zoom of 5 gives a factor of 0.9999.
      float zoom = 1f + (Config.getInstance().zoom - 5.001f) / 10f;
      double r = 0.35 * Math.min(w, h) * zoom;
      // the minute hand (0.45) reaches past 0.35, the hour hand (0.30) does not
      int darkest = 255;
      // Takes the darkest green within 3 degrees either side of the minute angle, in half-degree
      // steps, so a thin hand missed by rounding still counts.
      for (double d = -3; d <= 3; d += 0.5) darkest = Math.min(darkest, green(px, w, h, r, minute + d));
      shown = darkest < 100 && green(px, w, h, r, free) > 130;
    }
    assertTrue(shown);
  }

  /** Asked to exit by the phone (not forced), the face asks first; Cancel keeps it running. */
  @Test
  public void exitAsksFirst() throws Exception {
    final WaotchMidlet face = WaotchMidlet.getInstance();
    final Exception[] refused = new Exception[1];
    Thread exit = new Thread() {
      public void run() {
        try {
          // With false, the MIDlet may refuse by throwing MIDletStateChangeException, which run
          // records.
          MIDletBridge.getMIDletAccess(face).destroyApp(false);
        } catch (Exception e) {
          refused[0] = e;
        }
      }
    };
    exit.start();
    Displayable shown = null;
    // Polls every 100 ms, for about 5 seconds at most, until the Alert becomes the current screen.
    for (int i = 0; i < 50 && !(shown instanceof Alert); i++, Thread.sleep(100)) shown = Display.getDisplay(face).getCurrent();
    assertEquals("Do you really want to exit?", ((Alert) shown).getString());
    // Reads the Alert's CommandListener from the private field so the test can press Cancel
    // without a screen.
    java.lang.reflect.Field listener = Displayable.class.getDeclaredField("listener");
    listener.setAccessible(true);
    ((CommandListener) listener.get(shown)).commandAction(new Command("Cancel", Command.CANCEL, 2), shown);
    exit.join(5000);
    assertTrue(refused[0] instanceof MIDletStateChangeException);
  }

  private static boolean near(double a, double b) {
    // Gives the circular distance: for 10 and 350, (-340 + 540) % 360 = 200, and 200 - 180 = 20
    // degrees.
    double d = Math.abs(((a - b) % 360 + 540) % 360 - 180);
    return d < 40;
  }

  private static int green(int[] px, int w, int h, double r, double degrees) {
    int x = (int) (w / 2 + r * Math.cos(Math.toRadians(degrees)));
    int y = (int) (h / 2 - r * Math.sin(Math.toRadians(degrees)));
    // Returns the green byte of the pixel. The y coordinate is subtracted because screen rows grow
    // downward.
    return px[y * w + x] >> 8 & 0xFF;
  }
}
