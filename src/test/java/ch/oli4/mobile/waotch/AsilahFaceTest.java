package ch.oli4.mobile.waotch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.waotch.ui.ClockFaceGrob;

/**
 * Part 006: the Asilah face, started as a user starts it.
 */
public class AsilahFaceTest {

  private static ClockFaceGrob screen;

  @BeforeClass
  public static void start() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "AsilahClockBlue" });
    for (int i = 0; i < 40 && (screen == null || screen.getWidth() <= 0); i++) {
      Thread.sleep(250);
      ClockFace face = (ClockFace) WaotchApp.getInstance();
      if (face != null && face.getScreen() != null) screen = face.getScreen().getPendingDisplayable();
    }
  }

  private static int[] paint() {
    app.ui.kit.Image image = app.ui.kit.Image.createImage(screen.getWidth(), screen.getHeight());
    screen.paint(image.getGraphics());
    return image.getPixels();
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

  /** A changed setting is stored and applied to the running face: zoom 0 leaves the edge black. */
  @Test
  public void changedZoomIsStoredAndApplied() throws Exception {
    double radius = Math.min(screen.getWidth(), screen.getHeight()) * 0.4;
    int[] before = paint();
    assertTrue(Math.max(green(before, radius, 200), Math.max(green(before, radius, 220), green(before, radius, 240))) > 40);
    Settings.getInstance().zoom = 0;
    Settings.getInstance().save();
    Thread.sleep(500);
    assertEquals(0, PersistentStore.loadInt("view-zoom", -1));
    assertEquals(0, green(paint(), radius, 200));
    Settings.getInstance().zoom = 7;
    Settings.getInstance().save();
  }

  private static int green(int[] px, double r, double degrees) {
    int w = screen.getWidth();
    int h = screen.getHeight();
    int x = (int) (w / 2 + r * Math.cos(Math.toRadians(degrees)));
    int y = (int) (h / 2 - r * Math.sin(Math.toRadians(degrees)));
    return px[y * w + x] >> 8 & 0xFF;
  }
}
