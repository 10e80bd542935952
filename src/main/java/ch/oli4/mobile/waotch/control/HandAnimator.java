package ch.oli4.mobile.waotch.control;

import java.util.Calendar;

import ch.oli4.mobile.waotch.animation.Indicator;
import ch.oli4.mobile.waotch.time.SunClock;

/**
 * Shows the time on the hands: minutes and seconds are sampled once a second and pushed on every
 * tick.
 */
public final class HandAnimator extends Animator {
	private int seconds;
	private int minutes;

	public HandAnimator(Indicator hands) {
		this.hands = hands;
	}

	public final void onTimeChange(SunClock clock) {
		Calendar now = clock.getCalendar();
		seconds = now.get(Calendar.SECOND);
		minutes = now.get(Calendar.MINUTE);
		updateHands(clock);
	}

	public final void onTick(SunClock clock) {
		hands.setHandAngle(2, minuteAngle(seconds));
		hands.setHandAngle(1, minuteAngle(minutes + seconds / 60f));
		pushHands();
	}
}
