package ch.oli4.mobile.waotch.control;

import java.util.Calendar;

import ch.oli4.mobile.waotch.animation.Indicator;
import ch.oli4.mobile.waotch.time.SunClock;
import ch.oli4.mobile.waotch.time.SunClockListener;
import ch.oli4.mobile.waotch.time.SunPosition;

/**
 * Derives the hand angles of the scheduled slots from the time and pushes them to its hands.
 * Slots: 0 time of day, 1 minute, 2 second, 3 weekday, 4 day of month, 5 month, 6-9 astronomy.
 */
public abstract class Animator implements SunClockListener {
	/** Where the angles go. */
	protected Indicator hands;

	private boolean[] active = new boolean[10];
	private boolean[] clockwise = new boolean[10];
	private int[] startAngle = new int[10];
	private int[] sweep = new int[10];
	private float[] angle = new float[10];

	/**
	 * Turns a slot on: its angle runs from startDeg over sweepDeg as its value goes from 0 to 1.
	 */
	public final void schedule(int hand, boolean clockwise, int startDeg, int sweepDeg) {
		active[hand] = true;
		this.clockwise[hand] = clockwise;
		startAngle[hand] = startDeg;
		sweep[hand] = sweepDeg;
	}

	/**
	 * Passes a preset to the hands, e.g. the abrasion that picks their smoothing.
	 */
	public final void clearHand(int it) {
		if (hands != null) hands.clearPixel(it);
	}

	private void setProgress(int slot, float progress) {
		if (active[slot])
			angle[slot] = startAngle[slot] + (clockwise[slot] ? -1 : 1) * progress * sweep[slot];
	}

	protected final void updateHands(SunClock clock) {
		Calendar c = clock.getCalendar();
		setProgress(0, (c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) / 60f) / 24f);
		setProgress(3, ((float) c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) / 7f);
		setProgress(4, ((float) c.get(Calendar.DAY_OF_MONTH)) / 31f);
		setProgress(5, ((float) c.get(Calendar.MONTH)) / 12f);
		setProgress(6, (float) SunPosition.daysSinceEpoch(clock.getTimeMillis()));
		setProgress(7, (float) SunPosition.hoursOfDay(clock.getTimeMillis()) / 24f);
		setProgress(8, (float) SunPosition.sunEvent(clock.getTimeMillis(), 1) / 24f);
		setProgress(9, (float) SunPosition.sunEvent(clock.getTimeMillis(), 3) / 24f);
	}

	/**
	 * Pushes the scheduled slots other than minute and second.
	 */
	protected final void pushHands() {
		for (int i = 0; i < angle.length; i++)
			if (active[i] && i != 1 && i != 2)
				hands.setHandAngle(i, angle[i]);
	}

	/** Maps minutes or seconds, 0 to 60, onto an angle from 90 clockwise. */
	protected static float minuteAngle(float it) {
		return -it * 6f + 90f;
	}

	public void onSunEvent(SunClock c, int sunEvent) {
	}

	public void onDayChange(SunClock c) {
	}

	public void onTimeChange(SunClock c) {
	}

	public void onTick(SunClock c) {
	}
}
