package ch.oli4.mobile.waotch.chime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

import ch.oli4.mobile.feedback.Action;
import ch.oli4.mobile.waotch.time.SunClock;

public class MorbierChimeTest {

	private static int played;

	/** Counts the notes 'x' the queue plays. */
	private static SoundQueue queue() {
		SoundQueue queue = new SoundQueue(null, "cycle", null);
		queue.bindTone('x', new Action() {
			public void execute() { played++; }
			public void stop() {}
			public void release() {}
		});
		return queue;
	}

	/** A clock at second 20 of the current minute, polled every 75 ms. */
	private static SunClock clock() {
		SunClock clock = new SunClock(75);
		clock.setOffset((20 - Calendar.getInstance().get(Calendar.SECOND)) * 1000L);
		return clock;
	}

	/** The hourly carillon plays a gong due this minute once, not on every poll of the minute. */
	@Test
	public void carillonChimesOncePerDueMinute() throws Exception {
		played = 0;
		HourChimer chimer = new HourChimer(queue(), true);
		SunClock clock = clock();
		chimer.scheduleMelody(0, new Melody(Calendar.getInstance().get(Calendar.MINUTE) + ",1,x"));
		chimer.setActive(true);
		clock.addListener(chimer);
		clock.start();
		Thread.sleep(1500);
		clock.stop();
		Thread.sleep(500);
		assertEquals(1, played);
	}

	/** An alarm that is armed and set rings at its minute, first with its pre gong; stopping ends it. */
	@Test
	public void alarmRingsAtItsTimeAndStops() throws Exception {
		played = 0;
		Alarm alarm = new Alarm(queue(), true);
		SunClock clock = ring(alarm);
		assertTrue(alarm.isNotIdle());
		assertEquals(1, played);
		alarm.stopAlarm();
		Thread.sleep(300);
		clock.stop();
		assertTrue(!alarm.isNotIdle());
	}

	/** An enabled alarm without snooze rings its melody at once, without the 15 s noise lead-in. */
	@Test
	public void alarmWithoutSnoozeRingsWithoutLeadIn() throws Exception {
		played = 0;
		Alarm alarm = new Alarm(queue(), false);
		alarm.setEnabled(true);
		SunClock clock = ring(alarm);
		alarm.stopAlarm();
		clock.stop();
		assertEquals(1, played);
	}

	/** Sets the alarm, armed, to ring at the clock's minute and lets the clock run until it does. */
	private SunClock ring(Alarm alarm) throws Exception {
		SunClock clock = clock();
		alarm.setSnoozeMelody(new Melody("x"));
		clock.addListener(alarm);
		clock.start();
		Thread.sleep(300);
		alarm.syncFromClock();
		alarm.setArmed(true);
		alarm.setActive(true);
		// the clock tells the alarm the time once a second
		Thread.sleep(1500);
		return clock;
	}

	/** An astronomy gong set for sunrise plays at the sunrise event. */
	@Test
	public void astronomyGongPlaysAtSunrise() throws Exception {
		played = 0;
		QuarterChimer chimer = new QuarterChimer(queue(), true);
		chimer.scheduleMelody(0, new Melody(-2000, "1,x"));
		chimer.setActive(true);
		chimer.onSunEvent(clock(), 3);
		chimer.onSunEvent(clock(), 1);
		Thread.sleep(500);
		assertEquals(1, played);
	}
}
