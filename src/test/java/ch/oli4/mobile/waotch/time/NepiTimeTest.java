package ch.oli4.mobile.waotch.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NepiTimeTest {

  /** The countdown set to a minute keeps its minute when pause comes before start or twice. */
  @Test
  public void pauseOutsideARunKeepsTheSetTime() throws InterruptedException {
    Countdown countdown = new Countdown(null);
    countdown.addSeconds(60);
    countdown.pause();
    assertEquals(60000, countdown.remainingMillis());
    countdown.start();
    countdown.pause();
    long held = countdown.remainingMillis();
    Thread.sleep(50);
    countdown.pause();
    assertEquals(held, countdown.remainingMillis());
  }

  /** Calcutta, as the astronomy page stores it, has its noon at about 11:35 India time. */
  @Test
  public void calcuttaNoonIsOnIndiaTime() {
    City[] cities = SunPosition.getCities();
    for (int i = 0; i < cities.length; i++) {
      if ("Calcutta".equals(cities[i].toString())) SunPosition.loadLocation(cities[i].getDescription());
    }
    SunPosition.setTimeZone(0);
    double noon = SunPosition.sunEvent(System.currentTimeMillis(), SunPosition.SUN_CULMINATION);
    assertTrue("noon at " + noon, noon > 11.2 && noon < 12.0);
  }
}
