package ch.oli4.mobile.waotch.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.app.Headless;

import ch.oli4.mobile.waotch.ClockFace;
import ch.oli4.mobile.waotch.WaotchApp;
import ch.oli4.mobile.waotch.audio.Alarm;

/**
 * Part 006: the fire key's clicks on the Asilah clock screen reach the hand controller.
 */
public class AsilahClicksTest {

  private static final int UP = -1;
  private static final int FIRE = -5;

  /** Two quick fire releases open the alarm setting, where the up arrow moves the alarm time on. */
  @Test
  public void twoClicksSetTheAlarm() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "AsilahClockSky" });
    ClockFaceGrob screen = null;
    for (int i = 0; i < 40 && screen == null; i++) {
      Thread.sleep(250);
      ClockFace face = (ClockFace) WaotchApp.getInstance();
      if (face != null && face.getScreen() != null) screen = face.getScreen().getPendingDisplayable();
    }
    Alarm alarm = ((ClockFace) WaotchApp.getInstance()).getHourGauge();
    int minutes = alarm.getHour() * 60 + alarm.getMinute();
    screen.b(FIRE);
    screen.b(FIRE);
    boolean moved = false;
    for (int i = 0; i < 40 && !moved; i++) {
      Thread.sleep(250);
      screen.d(UP);
      moved = alarm.getHour() * 60 + alarm.getMinute() != minutes;
    }
    assertTrue(moved);
  }
}
