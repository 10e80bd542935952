/*
 * Tells the time as counted beeps. It needs a clock, stored by onTimeChange, and setActive(true),
 * or announce does nothing.
 */
package ch.oli4.mobile.waotch.chime;

import java.util.Calendar;

import ch.oli4.mobile.waotch.time.SunClock;
import ch.oli4.mobile.waotch.time.SunClockListener;

/**
 * A TimeAnnouncer is a class that serves time whenever
 * the method announce() is called. 
 */

public final class TimeAnnouncer implements Switchable,SunClockListener {
	private SoundQueue player;
	private SunClock clock=null;
	private boolean active=false;
	private boolean enabled=false;
	
	public TimeAnnouncer(SoundQueue player) {
		this.player=player;
		ListenerHub.getInstance().register(this);
	}
	
	public final void announce() {
		if (clock!=null && active) {
			// The 12-hour HOUR field gives 0 at noon and midnight, which is announced as 12.
			int h=clock.getCalendar().get(Calendar.HOUR);
			if (h==0)
				h=12;
			int min=clock.getCalendar().get(Calendar.MINUTE);
			// Splits the minutes into quarters and the rest. At 3:47, 47/15 gives q=3 and
			// m=47-45=2, so it plays 3 "d.." groups, 3 "fd." groups and 2 "f.." groups, with "..."
			// rests between.
			int q=min/15;
			int m=min-q*15;
			// The hub switch only adds the "2s" preamble; the announcement plays either way.
			if (enabled)
				player.playString("2s");
			player.playTimes("d..",h);
			player.playString("...");
			player.playTimes("fd.",q);
			player.playString("...");
			player.playTimes("f..",m);
		}
	}
	
	public void setActive(boolean b) {
		active=b;
	}
	
	public final void onSunEvent(SunClock s,int eventCode) {
	}

	public final void onDayChange(SunClock e) {
	}	
	
	public final void onTimeChange(SunClock e) {
		clock=e;
	}	
	
	public final void onTick(SunClock e) {
	}
	
	public final void setEnabled(boolean b) {
		enabled=b;
	}
}
