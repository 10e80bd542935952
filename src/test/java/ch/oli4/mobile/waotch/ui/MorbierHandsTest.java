/*
 * Checks that an hour page and a minute page, put in slots 0 and 1 and moved by an animator that
 * listens to a running SunClock, settle at the angles the clock's time gives. The check allows one
 * degree either way, after both angles are folded into 0..360.
 */
package ch.oli4.mobile.waotch.ui;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

import ch.oli4.mobile.shapes.Canvas;
import ch.oli4.mobile.shapes.Point;
import ch.oli4.mobile.waotch.animation.SmoothedAngle;
import ch.oli4.mobile.waotch.chime.Alarm;
import ch.oli4.mobile.waotch.chime.SoundQueue;
import ch.oli4.mobile.waotch.control.HandAnimator;
import ch.oli4.mobile.waotch.control.HandDriver;
import ch.oli4.mobile.waotch.control.ShapeSlots;
import ch.oli4.mobile.waotch.time.Chronograph;
import ch.oli4.mobile.waotch.time.CountdownTimer;
import ch.oli4.mobile.waotch.time.SunClock;

public class MorbierHandsTest {

	private static HandsFace hands() {
		Canvas c = new Canvas(0);
		return new HandsFace(new Point(), 0.027, 0.21, 0, 0.017, 1, 7, new Point(0.04, 0.03), 0, new Point(0.015, 0.015), c, c, c);
	}

	/**
	 * Folds any angle into 0..360. Java's % keeps the dividend's sign, so -30 gives -30, adding
	 * 360 gives 330, and the second % keeps 330; 400 gives 40.
	 */
	private static float turn(float a) {
		return ((a % 360) + 360) % 360;
	}

	/** Wired as the Morbier face wires them, the hour and minute pages turn to the clock's time. */
	@Test
	public void handsShowTheTime() throws Exception {
		HandsFace hour = hands(), minute = hands();
		ShapeSlots slots = new ShapeSlots();
		slots.put(0, hour);
		slots.put(1, minute);
		SoundQueue queue = new SoundQueue(null, "cycle", null);
		HandDriver driver = new HandDriver(new Alarm(queue, true), new Chronograph(queue), new CountdownTimer(queue), new SmoothedAngle(slots), false);
		HandAnimator animator = new HandAnimator(driver);
		animator.schedule(0, true, 90, 720);
		animator.schedule(1, true, 90, 360);
		SunClock clock = new SunClock(75);
		// keep the test off a minute boundary: run at second 20
		clock.setOffset((20 - Calendar.getInstance().get(Calendar.SECOND)) * 1000L);
		clock.addListener(animator);
		clock.start();
		Thread.sleep(2500);
		clock.stop();
		Calendar c = clock.getCalendar();
		float h = c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) / 60f;
		// 720 degrees per 24 hours, turning back from 90. At 14:30, h = 14.5 and 90 - 435 = -345,
		// which turn() makes 15.
		assertEquals(turn(90 - h / 24 * 720), turn(hour.transform), 1f);
		assertEquals(turn(90 - 6 * (c.get(Calendar.MINUTE) + c.get(Calendar.SECOND) / 60f)), turn(minute.transform), 1f);
	}
}
