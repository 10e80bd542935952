package ch.oli4.mobile.waotch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.app.Headless;

import ch.oli4.mobile.waotch.ClockFace;
import ch.oli4.mobile.waotch.WaotchApp;
import ch.oli4.mobile.waotch.audio.Alarm;

/**
 * Part 006: the fire key's clicks on the Asilah clock screen reach the hand controller (the
 * repeater first: the alarm setting is left as it is).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AsilahClicksTest {

  private static final int UP = -1;
  private static final int FIRE = -5;

  private static ClockFaceGrob screen;

  @BeforeClass
  public static void start() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "AsilahClockSky" });
    for (int i = 0; i < 40 && screen == null; i++) {
      Thread.sleep(250);
      ClockFace face = (ClockFace) WaotchApp.getInstance();
      if (face != null && face.getScreen() != null) screen = face.getScreen().getPendingDisplayable();
    }
    Thread.sleep(1500);
  }

  /** The alarm taking the clock's time at 14:52, as the hands' setting does, keeps 14 on the 24-hour dial. */
  @Test
  public void alarmTakesTheAfternoonHour() throws Exception {
    ClockFace face = (ClockFace) WaotchApp.getInstance();
    Calendar at = Calendar.getInstance();
    at.set(Calendar.HOUR_OF_DAY, 14);
    at.set(Calendar.MINUTE, 52);
    face.getClock().setOffset(at.getTime().getTime() - System.currentTimeMillis());
    Thread.sleep(1500);
    face.getAlarmClock().updateTime();
    face.getClock().setOffset(0);
    assertEquals(14, face.getAlarmClock().getHour());
  }

  /** Five quick fire releases: the minute repeater tells the time (the minutes as "f.."). */
  @Test
  public void fiveClicksTellTheTime() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      for (int i = 0; i < 5; i++) screen.b(FIRE);
      for (int i = 0; i < 40 && out.toString().indexOf("x \"f..\"") < 0; i++) Thread.sleep(250);
    } finally {
      System.setOut(old);
    }
    assertTrue(out.toString().indexOf("x \"f..\"") >= 0);
  }

  /** Two quick fire releases open the alarm setting, where the up arrow moves the alarm time on. */
  @Test
  public void twoClicksSetTheAlarm() throws Exception {
    Alarm alarm = ((ClockFace) WaotchApp.getInstance()).getAlarmClock();
    int minutes = alarm.getHour() * 60 + alarm.getMinute();
    Thread.sleep(1000);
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
