package ch.oli4.mobile.waotch;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import org.microemu.app.Headless;

import ch.oli4.mobile.waotch.ui.HandPanel;

/** Test helper: a face on WatchFace started as a user starts it (no display, settings in memory). */
public final class FaceRun {

  /** Starts the MIDlet and returns its clock screen once it is laid out and its clock runs, the face at zoom 5. */
  public static HandPanel start(String midlet) throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", midlet });
    HandPanel panel = null;
    for (int i = 0; i < 40 && (panel == null || panel.z() <= 0 || WatchFace.getInstance().getClock().getCalendar() == null); i++) {
      Thread.sleep(250);
      if (WatchFace.getInstance() != null && WatchFace.getInstance().getContext() != null)
        panel = WatchFace.getInstance().getContext().getRoot();
    }
    // zoom 5: the face fills the shorter side of the screen
    Settings.getInstance().zoom = 5;
    Settings.getInstance().save();
    return panel;
  }

  /** The screen as the panel paints it now. */
  public static int[] frame(HandPanel panel) {
    a.a.a.z image = a.a.a.z.c(panel.z(), panel.A());
    panel.a(image.f_());
    return image.e();
  }

  /** Some pixel within 2 degrees of the ray, 0.33 to 0.40 of the face out (the minute hand's outer part), differs. */
  public static boolean changedOnRay(HandPanel panel, int[] before, int[] after, double degrees) {
    int w = panel.z(), h = panel.A(), size = Math.min(w, h);
    for (double r = 0.33; r < 0.40; r += 0.005)
      for (double d = degrees - 2; d <= degrees + 2; d++) {
        int x = (int) (w / 2 + r * size * Math.cos(Math.toRadians(d)));
        int y = (int) (h / 2 - r * size * Math.sin(Math.toRadians(d)));
        if (before[y * w + x] != after[y * w + x]) return true;
      }
    return false;
  }

  /**
   * Sets a gong for the coming minute, the night silence on or off for that minute's hour, runs the
   * face's clock to one second before it and returns the log.
   */
  public static String carillonAtTheDueMinute(ch.oli4.mobile.waotch.time.Clock clock, String notes, boolean silent) throws Exception {
    Calendar now = Calendar.getInstance();
    Settings.getInstance().nightSilence = silent;
    Settings.getInstance().nightSilenceBegin = (now.get(Calendar.HOUR_OF_DAY) + (now.get(Calendar.MINUTE) + 1) / 60) % 24;
    Settings.getInstance().nightSilenceEnd = (Settings.getInstance().nightSilenceBegin + 1) % 24;
    // at that hour and minute of the day: a gong that the carillon's quiet switch lets through at night too
    Settings.getInstance().gongs[5] = Settings.getInstance().nightSilenceBegin + "," + (now.get(Calendar.MINUTE) + 1) % 60 + ",1," + notes;
    Settings.getInstance().save();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      clock.setOffset((59 - now.get(Calendar.SECOND)) * 1000L);
      for (int i = 0; i < 50 && out.toString().indexOf("\"" + notes + "\"") < 0; i++) Thread.sleep(100);
    } finally {
      System.setOut(console);
      clock.setOffset(0);
    }
    return out.toString();
  }
}
