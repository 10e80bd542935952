package ch.oli4.mobile.waotch.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.audio.Sequencer;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.Countdown;
import ch.oli4.mobile.waotch.time.Stopwatch;
import ch.oli4.mobile.waotch.ui.AbstractLayer;
import render.gfx.core.Canvas;

/**
 * The fire key's click counts on the Nepi face, through the hand chain as NepiFace.initialize()
 * wires it (ClockHands -> ClockController -> SmoothedAngle -> IndicatorArray -> layers), fed with
 * the key callbacks ClockForm sends. Only the motion speed is raised to keep the runs short.
 */
public class ClockControllerTest {

  /** Key codes of the emulated phone: up, down, fire. */
  private static final int UP = -1;
  private static final int DOWN = -2;
  private static final int FIRE = -5;

  /** A layer that only keeps the angle it is given, in place of the hand pairs and the second needle. */
  static final class HandLayer extends AbstractLayer {
    public void draw(Canvas g, int screenY, int x, int y, int z) {}
    public void drawOverlay(Canvas g, int screenY, int x, int y, int z) {}
    public void setLevel(int level) {}
    float angle() { return alpha; }
  }

  private final HandLayer[] layers = { new HandLayer(), new HandLayer(), new HandLayer() };
  private Clock clock;
  private Alarm alarm;
  private Stopwatch stopwatch;
  private Countdown countdown;
  private ClockController controller;
  private PrintStream out;
  private ByteArrayOutputStream played;

  /**
   * MicroEmulator's headless device, as org.microemu.app.Headless --rms memory sets it up: the
   * game actions of the keys come from it, the settings (Config) from its record stores.
   */
  @BeforeClass
  public static void headlessDevice() throws Exception {
    if (MIDletBridge.getMicroEmulator() instanceof Common) return;
    Field field = Headless.class.getDeclaredField("emulator");
    field.setAccessible(true);
    Common emulator = (Common) field.get(new Headless());
    List params = new ArrayList();
    params.add("--rms");
    params.add("memory");
    emulator.initParams(params, new DeviceEntry("Default device", null,
        "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
  }

  @Before
  public void wireAsNepiFace() {
    out = System.out;
    played = new ByteArrayOutputStream();
    System.setOut(new PrintStream(played, true));
    Sequencer sequencer = new Sequencer(null, "dxylo", this);
    clock = new Clock(75);
    alarm = new Alarm(sequencer, false);
    clock.addListener(alarm);
    stopwatch = new Stopwatch(sequencer);
    countdown = new Countdown(sequencer);
    IndicatorArray array = new IndicatorArray();
    for (int i = 0; i < layers.length; i++) array.setPixel(i, layers[i]);
    controller = new ClockController(alarm, stopwatch, countdown, new SmoothedAngle(array), false);
    controller.setSpeed(30);
    TimeMapper hands = new ClockHands(controller);
    hands.configureHand(0, true, 90, 12 * 60);
    hands.enableHand(1);
    hands.enableHand(2);
    hands.configureHand(4, false, 0, 31);
    clock.addListener(hands);
    clock.start();
    waitFor("the hands show the time", this::showsTime);
  }

  @After
  public void stop() {
    clock.stop();
    System.setOut(out);
  }

  /** 1 click: the hands point at the digits of the day of month, one after the other, then the time. */
  @Test
  public void oneClickShowsTheDate() {
    String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    click(1);
    for (int i = 0; i < day.length(); i++) {
      int digit = day.charAt(i) == '0' ? 10 : day.charAt(i) - '0';
      float angle = 90 - digit * 30;
      waitFor("all hands on digit " + digit, () -> allHandsAt(angle));
    }
    waitFor("back to the time", this::showsTime);
  }

  /** 2 clicks: the hands show the alarm time, the arrows change it, on/off is shown by the hands. */
  @Test
  public void twoClicksEditTheAlarm() {
    alarm.setArmed(true);
    alarm.setHour(7);
    alarm.setMinute(0);
    click(2);
    waitFor("hands on the alarm time 7:00", () -> near(layers[0].angle(), -120) && near(layers[1].angle(), 90));
    settle();
    controller.onKeyPressed(UP);
    controller.onKeyPressed(UP);
    controller.onKeyPressed(DOWN);
    waitFor("alarm and minute hand on 7:01", () -> alarm.getMinute() == 1 && near(layers[1].angle(), 84));
    assertEquals(7, alarm.getHour());
    assertEquals(1, alarm.getMinute());
    // a changed alarm is on: fire shows it with the hands up; down switches it off (hands down)
    click(1);
    waitFor("hands up: on", () -> allHandsAt(90));
    settle();
    controller.onKeyPressed(DOWN);
    waitFor("hands down: off", () -> allHandsAt(270));
    settle();
    click(1);
    waitFor("back to the time", this::showsTime);
    assertFalse(alarm.isActive());
    assertEquals(1, alarm.getMinute());
  }

  /** An alarm set to the current minute rings; the face shows it and fire stops it. */
  @Test
  public void fireStopsTheRingingAlarm() {
    while (Calendar.getInstance().get(Calendar.SECOND) >= 50) {
      try { Thread.sleep(200); } catch (InterruptedException e) { }
    }
    Calendar now = Calendar.getInstance();
    alarm.setArmed(true);
    alarm.setHour(now.get(Calendar.HOUR_OF_DAY) % 12);
    alarm.setMinute(now.get(Calendar.MINUTE));
    alarm.setActive(true);
    waitFor("the alarm rings", alarm::isRunning);
    waitFor("the hands turn", () -> !showsTime());
    click(1);
    waitFor("the alarm stops", () -> !alarm.isRunning());
    assertFalse(alarm.isActive());
    waitFor("back to the time", this::showsTime);
  }

  /** 3 clicks: the arrows set the countdown, fire starts it, at zero it signals; 2 clicks leave. */
  @Test
  public void threeClicksRunTheCountdown() {
    countdown.setActive(true);
    click(3);
    // started on arrival with nothing set, it signals at once
    waitFor("the hands arrive on the countdown", () -> played.toString().contains("\"dc\""));
    played.reset();
    controller.onKeyPressed(UP);
    controller.onKeyPressed(UP);
    waitFor("the arrows set 2 s", () -> countdown.remainingMillis() == 2000);
    waitFor("the long hand shows the seconds", () -> near(layers[1].angle(), 78));
    long start = System.currentTimeMillis();
    click(1);
    waitFor("the countdown reaches zero and signals", () -> played.toString().contains("\"dc\""));
    assertTrue(System.currentTimeMillis() - start >= 1900);
    assertEquals(0, countdown.remainingMillis());
    click(2);
    waitFor("back to the time", this::showsTime);
  }

  /** 4 clicks: fire starts and stops the stopwatch, down holds the reading, up resets it. */
  @Test
  public void fourClicksRunTheStopwatch() throws InterruptedException {
    click(4);
    waitFor("the hands arrive on the stopwatch", () -> allHandsAt(90));
    settle();
    click(1);
    waitFor("fire starts the stopwatch", stopwatch::isRunning);
    Thread.sleep(300);
    controller.onKeyPressed(DOWN);
    settle();
    long held = stopwatch.elapsedMillis();
    Thread.sleep(100);
    assertEquals(held, stopwatch.elapsedMillis());
    controller.onKeyPressed(DOWN);
    click(1);
    waitFor("fire stops it", () -> !stopwatch.isRunning());
    long stopped = stopwatch.elapsedMillis();
    assertTrue(stopped >= 300);
    Thread.sleep(100);
    assertEquals(stopped, stopwatch.elapsedMillis());
    controller.onKeyPressed(UP);
    waitFor("up resets it", () -> stopwatch.elapsedMillis() == 0);
    // the hands move to the reset reading first; 2 clicks count once they rest there
    waitFor("back to the time", () -> {
      click(2);
      settle();
      return showsTime();
    });
  }

  /** A held arrow speeds up: only every fourth repeat acts, 3 s into the hold by 7 minutes. */
  @Test
  public void heldArrowAcceleratesTheAlarmEdit() {
    alarm.setArmed(true);
    alarm.setHour(7);
    alarm.setMinute(0);
    click(2);
    waitFor("hands on the alarm time 7:00", () -> near(layers[0].angle(), -120) && near(layers[1].angle(), 90));
    settle();
    for (int i = 0; i < 8; i++) controller.onKeyRepeated(null, UP, 3000);
    assertEquals(14, alarm.getMinute());
  }

  /** A click count without a job, or a job switched off, leaves the time shown. */
  @Test
  public void clicksWithoutAJobKeepTheTime() throws InterruptedException {
    click(6);
    click(3);
    Thread.sleep(700);
    assertTrue(showsTime());
    assertFalse(countdown.isRunning());
  }

  /** Lets the face's state machine take what was sent. */
  private static void settle() {
    try { Thread.sleep(100); } catch (InterruptedException e) { }
  }

  private void click(int count) {
    controller.onKeyReleased();
    controller.onClicks(FIRE, count, System.currentTimeMillis());
  }

  /** The angles ClockHands gives for now: 12 h dial, minutes and seconds from 90 degrees clockwise. */
  private boolean showsTime() {
    Calendar now = Calendar.getInstance();
    float hours = now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60f;
    return near(layers[0].angle(), 90 - hours / 24 * 720)
        && near(layers[1].angle(), 90 - (now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f) * 6);
  }

  private boolean allHandsAt(float angle) {
    return near(layers[0].angle(), angle) && near(layers[1].angle(), angle) && near(layers[2].angle(), angle);
  }

  private static boolean near(float a, float b) {
    float d = (a - b) % 360;
    if (d > 180) d -= 360;
    if (d < -180) d += 360;
    return Math.abs(d) < 1.5f;
  }

  private interface Condition { boolean holds(); }

  private static void waitFor(String what, Condition condition) {
    long end = System.currentTimeMillis() + 8000;
    while (!condition.holds()) {
      if (System.currentTimeMillis() > end) fail("timed out waiting for: " + what);
      try { Thread.sleep(20); } catch (InterruptedException e) { }
    }
  }
}
