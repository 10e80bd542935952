/*
 * Base for faces that compute hand values from a clock: updateHands turns calendar and astronomy
 * readings into values for the enabled hands, and pushHands sends those values to the
 * HandListener. configureHand and showHand enable a hand and set its direction, start angle and
 * sweep; slots 1 and 2 are neither computed nor pushed here. The TimeListener callbacks are empty,
 * and onTick and onStart cannot be overridden.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.waotch.timing.Astronomy;
import ch.oli4.mobile.waotch.timing.SunTimer;
import ch.oli4.mobile.waotch.timing.TimeListener;

import java.util.Calendar;

/**
 * Parent class responsible for timely update of hands.
 * 
 */
public abstract class ClockFace implements TimeListener {

	protected HandListener listener;

	private Hand[] hands = new Hand[10];

	public ClockFace() {

		for (int i = 0; i < hands.length; i++)
			hands[i] = new Hand();
	}

	protected final void updateHands(SunTimer timer) {

		Calendar cal = timer.getCalendar();

		if (hands[0].enabled) {
			// Fraction of the day: 18:30 gives 18.5 / 24, about 0.77.
			float hour = cal.get(Calendar.HOUR_OF_DAY)
					+ (float) cal.get(Calendar.MINUTE) / 60;
			hands[0].setValue(hour / 24);
		}

		if (hands[3].enabled) {
			// DAY_OF_WEEK starts at 1 for Sunday, so Sunday gives 0 and Saturday 6/7.
			hands[3].setValue((cal.get(Calendar.DAY_OF_WEEK) - 1) / 7.0f);
		}
		if (hands[4].enabled) {
			hands[4].setValue(cal.get(Calendar.DAY_OF_MONTH) / 31.0f);
		}
		if (hands[5].enabled) {
			// MONTH is zero-based, so January gives 0 and December 11/12.
			hands[5].setValue(cal.get(Calendar.MONTH) / 12.0f);
		}

		if (hands[6].enabled) {
			// Unlike the other hands, the day of year is stored unscaled.
			hands[6].setValue((float) Astronomy.getDayOfYear(timer
					.getTime()));
		}

		if (hands[7].enabled) {
			hands[7].setValue((float) Astronomy
					.getSunHour(timer.getTime()) / 24.0f);
		}

		if (hands[8].enabled) {
			hands[8].setValue((float) Astronomy.getHourOffset(timer.getTime(),
					1) / 24.0f);
		}

		if (hands[9].enabled) {
			hands[9].setValue((float) Astronomy.getHourOffset(timer.getTime(),
					3) / 24.0f);
		}

	}

	/**
	 * Pushes stored values whether or not a hand is enabled; the listener must already be set.
	 */
	protected final void pushHands() {

		listener.setHandAngle(0, hands[0].value);
		listener.setHandAngle(3, hands[3].value);
		listener.setHandAngle(4, hands[4].value);
		listener.setHandAngle(5, hands[5].value);
		listener.setHandAngle(6, hands[6].value);
		listener.setHandAngle(7, hands[7].value);
		listener.setHandAngle(8, hands[8].value);
		listener.setHandAngle(9, hands[9].value);

	}

	public void onCheck(SunTimer timer) {
	}

	public final void onTick(SunTimer timer) {
	}

	public final void onStart(SunTimer timer) {
	}

	public void onStop(SunTimer timer) {
	}

	/**
	 * Both helpers give 90 at 0, 0 at 15 and -90 at 30: six degrees per unit, decreasing.
	 */
	protected static float minuteToAngle(float val) {
		return -val * 6.0f + 90.0f;
	}

	protected static float secondToAngle(float val) {
		return -val * 6.0f + 90.0f;
	}

	public final void setListener(HandListener listener) {
		this.listener = listener;
	}

	public final void showHand(int index) {

		// A full 360 clockwise sweep starting at 90.
		configureHand(index, true, 90, 360);
	}

	public final void configureHand(int index, boolean clockwise,
			int startAngle, int sweep) {

		hands[index].enabled = true;
		hands[index].clockwise = clockwise;
		hands[index].startAngle = startAngle;
		hands[index].sweep = sweep;
	}

	public final void notifyHand(int index) {

		if (null != listener) {
			listener.setHandHidden(index);
		}
	}

}
