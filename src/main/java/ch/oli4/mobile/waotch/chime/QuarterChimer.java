/*
 * Chimes on sun events instead of clock minutes. Event codes 1 to 4 become minute codes -2000 to
 * -5000 with hour 0, so a scheduled melody plays on that event when its minute holds the matching
 * code.
 */
package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.waotch.time.SunClock;
import ch.oli4.mobile.waotch.time.SunClockListener;

/**
 * A chimer which plays melodies on sun events.
 */

public final class QuarterChimer extends ChimePlayer implements SunClockListener{
	public QuarterChimer(SoundQueue player,boolean noise) {
		super(player,noise);
	}
	
	public final void onSunEvent(SunClock s,int eventCode) {
		if (isEnabled()) {
			// Any other event code matches nothing and plays nothing.
			switch(eventCode) {
				case 1:
					chimeForTime(s,0,-2000);
				break;
				case 2:
					chimeForTime(s,0,-3000);
				break;
				case 3:
					chimeForTime(s,0,-4000);
				break;
				case 4:
					chimeForTime(s,0,-5000);
				default:
			}
		}
	}
	
	public final void onDayChange(SunClock e) {
	}
	
	public final void onTimeChange(SunClock e) {
	}
	
	public final void onTick(SunClock e) {
	}
}
