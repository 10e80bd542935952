package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.SunPosition;
import ch.oli4.mobile.waotch.time.TimeListener;
import java.util.Calendar;

/**
 * Base class for clock driven animations.
 * <p>
 * This parent class keeps the state of the indicator hands, derives
 * their progress from the current time, and transfers the result to
 * the assigned Indicator object. The derivative classes implement the
 * specific animations. A default implementation of a passive indicator
 * is available through the IndicatorArray class.
 */
public abstract class TimeMapper implements TimeListener {
	/** Assigned layers. */
	protected Indicator indicator;
	/** State of the indicator hands, one per layer index. */
	private HandAngle[] hands;
	
	/**
	 * Default constructor.
	 */
	public TimeMapper() {
		// One HandAngle exists per slot 0..9, created up front so updateHands never meets a null
		// entry, including slots 1 and 2, which it does not compute.
		hands = new HandAngle[10];
		for (int i = 0; i < hands.length; i++) hands[i] = new HandAngle();
	}

	/**
	 * Clears the respective indicator, if one is assigned.
	 * 
	 * @param it The layer index.
	 */
	public final void clearHand(int it) {
		// This tolerates an unassigned indicator and does nothing in that case.
		if (indicator != null) indicator.clearPixel(it);
	}

	/**
	 * Assigns the indication arrangement.
	 */
	public final void setIndicator(Indicator it) { indicator = it; }

	/**
	 * Turns on display of one of the indicator's hands,
	 * clockwise with a start angle of 90 and a sweep of 360 degrees.
	 *
	 * @param slot The layer index.
	 */
	public final void enableHand(int slot) {
		// The defaults are clockwise, starting at 90 degrees, with a full 360 degree sweep.
		configureHand(slot, true, 90, 360);
	}
	
	/**
	 * Turns on display of one of the indicator's hands.
	 *
	 * @param slot The layer index.
	 * @param clockwise Direction to be derived for the angle calculation.
	 * @param first Starting point in degrees.
	 * @param sweep Sweep in degrees.
	 */
	public final void configureHand(int slot, boolean clockwise, int first, int sweep) {
		// This only marks the hand active; its progress is computed on the next updateHands call.
		hands[slot].active = true;
		hands[slot].clockwise = clockwise;
		hands[slot].startAngle = first;
		hands[slot].sweep = sweep;
	}

	/**
	 * Recalculates the progress of the enabled hands.
	 *
	 * @param clock The current time.
	 */
	protected final void updateHands(Clock clock) {
		// For slot 0, 18:30 gives (18 + 30/60) / 24 = 0.771. Slot 3 subtracts SUNDAY, so Sunday
		// maps to 0 and Saturday to 6/7.
		Calendar calendar = clock.getCalendar();
		// Slot 0: time of day
		if (hands[0].active) hands[0]
			.setProgress((calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60f) / 24f);
		// Slots 3..5: day of week, day of month, month
		if (hands[3].active) hands[3]
			.setProgress(((float) calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) / 7f);
		// DAY_OF_MONTH starts at 1, so day 1 gives 1/31 and day 31 gives 1.0.
		if (hands[4].active) hands[4]
			.setProgress(((float) calendar.get(Calendar.DAY_OF_MONTH)) / 31f);
		// Calendar months start at 0, so January gives 0 and December gives 11/12.
		if (hands[5].active) hands[5]
			.setProgress(((float) calendar.get(Calendar.MONTH)) / 12f);
		// Slots 6..9: astronomic values
		if (hands[6].active) hands[6]
			.setProgress((float) SunPosition.daysSinceEpoch(clock.getTimeMillis()));
		if (hands[7].active) hands[7]
			.setProgress((float) SunPosition.hoursOfDay(clock.getTimeMillis()) / 24f);
		// The sunEvent results are divided by 24, so they are taken as hours of the day and scaled
		// to a 0..1 fraction.
		if (hands[8].active) hands[8]
			.setProgress((float) SunPosition.sunEvent(clock.getTimeMillis(), 1) / 24f);
		if (hands[9].active) hands[9]
			.setProgress((float) SunPosition.sunEvent(clock.getTimeMillis(), 3) / 24f);
	}

	/**
	 * Transfers the angles of the hands to the indicator.
	 */
	protected final void pushHands() {
		// This requires setIndicator to have been called. Slots 1 and 2 are never pushed, and each
		// hand angle is passed on as the layer brightness.
		indicator.setHandAngle(0, hands[0].angle);
		indicator.setHandAngle(3, hands[3].angle);
		indicator.setHandAngle(4, hands[4].angle);
		indicator.setHandAngle(5, hands[5].angle);
		indicator.setHandAngle(6, hands[6].angle);
		indicator.setHandAngle(7, hands[7].angle);
		indicator.setHandAngle(8, hands[8].angle);
		indicator.setHandAngle(9, hands[9].angle);
	}
	
	////////////////////////////////////////////////////////////
	/////////////////////// TimeListener ///////////////////////
	////////////////////////////////////////////////////////////
	/** <i>(From interface <code>TimeListener</code>.)</i> */
	public final void onStart(Clock clock) { }
	/** <i>(From interface <code>TimeListener</code>.)</i> */
	public final void onMinute(Clock clock) { }
	/** <i>(From interface <code>TimeListener</code>.)</i> */
	public void onSecond(Clock clock) { }
	/** <i>(From interface <code>TimeListener</code>.)</i> */
	public void onTick(Clock clock) { }
	
	/////////////////////////////////////////////////////////
	////////////////////// Conversions //////////////////////
	/////////////////////////////////////////////////////////
	/**
	 * Maps the minutes onto an angle in degrees.
	 *
	 * @param it Time to map (expected to range from 0.0 to 60.0).
	 * @return The angle, counterclockwise starting at 90 degrees.
	 */
	public static float minuteAngle(float it) { return -(it) * 6f + 90f; }
	
	/**
	 * Maps a second onto an angle in degrees.
	 *
	 * @param it Time to map (expected to range from 0.0 to 60.0).
	 * @return The angle, counterclockwise starting at 90 degrees.
	 */
	public static float secondAngle(float it) { return -(it) * 6f + 90f; }
}
