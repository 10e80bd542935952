package ch.oli4.mobile.waotch.audio;

import static org.junit.Assert.assertEquals;

import ch.oli4.mobile.waotch.WaotchMidlet;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

/**
 * The carillon and the alarm of CintraClockBlue, started as a user starts it, with its default
 * settings.
 */
public class CintraChimeTest {

  private static WaotchMidlet face;

  @BeforeClass
  public static void start() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "CintraClockBlue" });
    face = WaotchMidlet.getInstance();
    for (int i = 0; i < 250 && !face.getCarillon().isEnabled(); i++) Thread.sleep(20);
  }

  /**
   * At 15:00 the hour gong "0,h,c..." strikes 3, once in the minute, after the Cintra's mechanical
   * prelude (noise 1, a pause, noise 2).
   */
  @Test
  public void carillonStrikesOnceAfterThePrelude() throws Exception {
    PlayLog log = new PlayLog();
    try {
      face.getClock().setOffset(PlayLog.offsetTo(14, 59, 59));
      log.await("3x \"c...\"", 1);
      Thread.sleep(1000);
      assertEquals("1x \"1\"\n", log.text().substring(0, 7));
      assertEquals(1, log.count("1x \"2s\""));
      assertEquals(1, log.count("3x \"c...\""));
    } finally {
      log.close();
    }
  }

  /**
   * With the mechanics noise on (the default) the Cintra's alarm winds up first, as its own alarm
   * did: noise 1, after its 15 s noise 2, a second later the pre-alarm gong.
   */
  @Test
  public void alarmWindsUpWithItsMechanicalNoise() throws Exception {
    Alarm alarm = face.getAlarm();
    alarm.setHour(8);
    alarm.setMinute(7);
    alarm.setActive(true);
    PlayLog log = new PlayLog();
    try {
      face.getClock().setOffset(PlayLog.offsetTo(8, 7, 5));
      log.await("1x \"1\"", 1);
      alarm.onFire(null);  // the wind-up's 15 s
      log.await("1x \"f...\"", 1);
      assertEquals("1x \"1\"\n1x \"2\"\n1x \"f...\"\n", log.text());
    } finally {
      alarm.cancel();
      log.await("1x \"3\"", 1);  // its stop noise
      log.close();
      face.getClock().setOffset(0);
    }
  }
}
