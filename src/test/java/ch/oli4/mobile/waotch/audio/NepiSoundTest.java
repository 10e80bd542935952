package ch.oli4.mobile.waotch.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.oli4.mobile.feedback.Sound;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.time.Clock;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import javax.microedition.media.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The sounds of NepiClockPink, started as a user starts it, with its default settings. The time
 * is set through the face's clock offset.
 */
public class NepiSoundTest {

  private static WaotchMidlet face;
  private PlayLog log;

  @BeforeClass
  public static void startFace() throws Exception {
    WaotchMidlet before = WaotchMidlet.getInstance();
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "NepiClockPink" });
    for (int i = 0; i < 250 && !ready(WaotchMidlet.getInstance(), before); i++) Thread.sleep(20);
    face = WaotchMidlet.getInstance();
  }

  /** Started, and the settings applied: the carillon is on. */
  private static boolean ready(WaotchMidlet face, WaotchMidlet before) {
    return face != before && face.isCarillonReady() && face.getCarillon().isEnabled();
  }

  @Before
  public void listen() {
    log = new PlayLog();
  }

  @After
  public void stop() {
    log.close();
    face.getClock().setOffset(0);
    Config.getInstance().updateWaotch();
  }

  /** The configured hour gong "0,h,c..." strikes 3 at 15:00, and nothing at 03:00 (night silence). */
  @Test
  public void carillonStrikesTheHourButNotAtNight() throws Exception {
    Clock clock = face.getClock();
    clock.setOffset(PlayLog.offsetTo(14, 59, 59));
    log.await("3x \"c...\"", 1);
    assertEquals(1, log.count("3x \"c...\""));

    clock.setOffset(PlayLog.offsetTo(2, 59, 59));
    while (clock.getCalendar().get(Calendar.HOUR_OF_DAY) != 3) Thread.sleep(20);
    Thread.sleep(300);
    assertEquals(0, log.count("3x \"c...\"") - 1);
  }

  /**
   * At the set time the alarm plays the pre-alarm gong "f..." 3 times, the main gong "fvga...." 3
   * times, then rings on (full ring) until it is stopped. Its 5 s steps are simulated by firing
   * its timer.
   */
  @Test
  public void alarmRingsThroughItsPhasesUntilStopped() throws Exception {
    Alarm alarm = face.getAlarm();
    face.getCarillon().setTempo(1);
    alarm.setHour(8);
    alarm.setMinute(15);
    alarm.setActive(true);
    face.getClock().setOffset(PlayLog.offsetTo(8, 15, 5));
    log.await("1x \"f...\"", 1);
    for (int i = 0; i < 6; i++) alarm.onFire(null);  // 2 more pre-alarm steps, 3 main, 1 full ring
    log.await("1x \"fvga....\"", 8);  // the full ring goes on by its own timer
    assertEquals(3, log.count("1x \"f...\""));
    assertTrue(log.count("1x \"fvga....\"") >= 8);

    alarm.cancel();
    for (int i = 0; i < 100 && alarm.isRunning(); i++) Thread.sleep(20);
    assertFalse(alarm.isRunning());
    int rung = log.count("1x \"fvga....\"");
    Thread.sleep(200);
    assertEquals(rung, log.count("1x \"fvga....\""));
  }

  /**
   * The host closes a note's player once its sound has played to the end (here closed by hand: the
   * test has no audio device). Each play starts a player the host still keeps open.
   */
  @Test
  public void aNotePlayedThreeTimesStartsAnOpenPlayerEachTime() throws Exception {
    Sound note = new Sound("dxylo6", face);
    Field player = Sound.class.getDeclaredField("player");
    Field open = MIDletBridge.class.getDeclaredField("players");
    player.setAccessible(true);
    open.setAccessible(true);
    for (int i = 0; i < 3; i++) {
      note.execute();
      Player started = (Player) player.get(note);
      assertTrue(((List) open.get(null)).contains(started));
      started.close();
    }
  }
}
