/*
 * Stores the minute and second from each SunTimer tick's calendar before calling updateHands;
 * syncHands sends hand 2 from the seconds and hand 1 from the minutes plus a fraction of the
 * seconds, then calls pushHands.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.waotch.timing.SunTimer;

import java.util.Calendar;

public final class TimeHands extends ClockFace {
	private int minutes;
	private int seconds;

	public TimeHands(HandListener listener) {
		this.setListener(listener);
		notifyHand(0);
	}

	@Override
	public void onTime(SunTimer t) {
		Calendar calendar = t.getCalendar();
		seconds = calendar.get(Calendar.SECOND);
		minutes = calendar.get(Calendar.MINUTE);
		updateHands(t);
	}

	@Override
	public void syncHands(SunTimer t) {
		this.listener.setHandAngle(2, minuteToAngle(seconds));
		this.listener.setHandAngle(1, secondToAngle(minutes + seconds/60.0f));
		pushHands();
	}

}
