package ch.oli4.mobile.waotch.audio;

import static org.junit.Assert.assertEquals;

import ch.oli4.mobile.waotch.WaotchMidlet;
import org.junit.Test;
import org.microemu.app.Headless;

/**
 * The carillon of CintraClockBlue, started as a user starts it, with its default settings.
 */
public class CintraChimeTest {

  /**
   * At 15:00 the hour gong "0,h,c..." strikes 3, once in the minute, after the Cintra's mechanical
   * prelude (noise 1, a pause, noise 2).
   */
  @Test
  public void carillonStrikesOnceAfterThePrelude() throws Exception {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "CintraClockBlue" });
    WaotchMidlet face = WaotchMidlet.getInstance();
    for (int i = 0; i < 250 && !face.getCarillon().isEnabled(); i++) Thread.sleep(20);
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
}
