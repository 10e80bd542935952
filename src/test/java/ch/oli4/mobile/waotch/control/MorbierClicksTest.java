package ch.oli4.mobile.waotch.control;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import ch.oli4.mobile.waotch.NepiRun;
import ch.oli4.mobile.waotch.animation.Indicator;
import ch.oli4.mobile.waotch.chime.Alarm;
import ch.oli4.mobile.waotch.chime.SoundQueue;
import ch.oli4.mobile.waotch.time.Chronograph;
import ch.oli4.mobile.waotch.time.CountdownTimer;

public class MorbierClicksTest {

	private static final int FIRE = -5, UP = -1;

	private static float[] shown = new float[10];

	private static HandDriver driver;

	private static CountdownTimer countdown;

	/** The fire key's code is read through the emulator's device, so the emulator runs (once per test run). */
	@BeforeClass
	public static void start() throws Exception {
		NepiRun.view();
		SoundQueue queue = new SoundQueue(null, "cycle", null);
		countdown = new CountdownTimer(queue);
		countdown.setEnabled(true);
		driver = new HandDriver(new Alarm(queue, true), new Chronograph(queue), countdown, new Indicator() {
			public void setHandAngle(int slot, float angle) { shown[slot] = angle; }
			public void clearPixel(int slot) {}
			public void setActive(boolean active) {}
		}, false);
	}

	/** Moves the hands for a while: the animator sends the time angles (day 17 in slot 4). */
	private static void tick() {
		for (int i = 0; i < 40; i++) {
			driver.setHandAngle(4, 17);
			driver.setHandAngle(0, 45);
			driver.setHandAngle(1, 0);
		}
	}

	/** A single fire click spells the day of month with the hands (1 and 7), a double click returns to the time. */
	@Test
	public void singleClickShowsTheDate() {
		driver.onClicks(FIRE, 1, System.currentTimeMillis());
		tick();
		assertEquals(90 - 30, shown[0], 0.01);
		assertEquals(90 - 7 * 30, shown[1], 0.01);
		driver.onClicks(FIRE, 2, System.currentTimeMillis());
		tick();
		assertEquals(45, shown[0], 0.01);
		assertEquals(0, shown[1], 0.01);
	}

	/** Four clicks show the stopwatch: fire starts it and the minute hand counts the seconds. */
	@Test
	public void fourClicksRunTheStopwatch() throws Exception {
		driver.onClicks(FIRE, 4, System.currentTimeMillis());
		driver.onClicks(FIRE, 1, System.currentTimeMillis());
		Thread.sleep(1100);
		tick();
		assertEquals(90 - 6, shown[1], 0.01);
		driver.onClicks(FIRE, 2, System.currentTimeMillis());
	}

	/** Three clicks show the countdown: up adds a minute, shown on the hour hand. */
	@Test
	public void threeClicksSetTheCountdown() {
		driver.onClicks(FIRE, 3, System.currentTimeMillis());
		driver.onKeyPressed(UP);
		tick();
		assertEquals(90 - 6, shown[0], 0.01);
		assertEquals(90, shown[1], 0.01);
		driver.onClicks(FIRE, 2, System.currentTimeMillis());
	}
}
