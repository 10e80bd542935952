package ch.oli4.mobile.waotch.chime;

import java.util.Calendar;

import ch.oli4.mobile.waotch.time.SunClock;
import ch.oli4.mobile.waotch.time.SunClockListener;

/**
 * A chimer which plays a melody every hour.
 */

public final class HourChimer extends ChimePlayer implements SunClockListener{
	
	public HourChimer(SoundQueue player,boolean noisy) {
		super(player,noisy);
	}
	
	public final void onSunEvent(SunClock s,int eventCode) {
	}

	public final void onTick(SunClock e) {
	}
	
	public final void onTimeChange(SunClock e) {
	}
	
	/**
	 * Called once a minute. Uses the 24 hour clock, so scheduled hours range from 0 to 23. Nothing
	 * plays until setActive turns chiming on.
	 */
	public final void onDayChange(SunClock e) {
		if (isEnabled()) {
			Calendar c=e.getCalendar();
			int h=c.get(Calendar.HOUR_OF_DAY);
			int m=c.get(Calendar.MINUTE);
			chimeForTime(e,h,m);
		}
	}
}
