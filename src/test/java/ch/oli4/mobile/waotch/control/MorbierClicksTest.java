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

	private static final int FIRE = -5;

	private static float[] shown = new float[10];

	private static HandDriver driver;

	/** The fire key's code is read through the emulator's device, so the emulator runs (once per test run). */
	@BeforeClass
	public static void start() throws Exception {
		NepiRun.view();
		SoundQueue queue = new SoundQueue(null, "cycle", null);
		driver = new HandDriver(new Alarm(queue, true), new Chronograph(queue), new CountdownTimer(queue), new Indicator() {
			public void setBrightness(int slot, float angle) { shown[slot] = angle; }
			public void clearPixel(int slot) {}
			public void setActive(boolean active) {}
		}, false);
	}

	/** Moves the hands for a while: the animator sends the time angles (day 17 in slot 4). */
	private static void tick() {
		for (int i = 0; i < 40; i++) {
			driver.setBrightness(4, 17);
			driver.setBrightness(0, 45);
			driver.setBrightness(1, 0);
		}
	}

	/** A single fire click spells the day of month with the hands (1 and 7), a double click returns to the time. */
	@Test
	public void singleClickShowsTheDate() {
		driver.onSchedule(FIRE, 1, System.currentTimeMillis());
		tick();
		assertEquals(90 - 30, shown[0], 0.01);
		assertEquals(90 - 7 * 30, shown[1], 0.01);
		driver.onSchedule(FIRE, 2, System.currentTimeMillis());
		tick();
		assertEquals(45, shown[0], 0.01);
		assertEquals(0, shown[1], 0.01);
	}
}
