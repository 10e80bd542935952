package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.TimeListener;
import java.util.Calendar;

/**
 * This class announces the last received time as a sequence
 * of sounds for the hours, quarters, and minutes.
 *
 * @see Clock
 */
public final class TimeAnnouncer implements Switchable, TimeListener {
	/** Context time */
	private Clock time;
	/** Affects availability. */
	private boolean enabled;
	/** Plays a leading signal before the announcement. */
	private boolean leadingNoise;
	/** Output through the chain. */
	private Sequencer player;

	/**
	 * Default constructor.
	 */
	public TimeAnnouncer(Sequencer it) {
		// Keep the references for later
		player = it;
		// time stays null until the first onSecond, so announce() does nothing before then.
		time = null;
		// Default status is to be disabled
		enabled = false;
		// setEnabled, which ChimeRegistry calls, switches the leading signal; setActive switches
		// the announcement itself.
		leadingNoise = false;
		// Sign up for common management
		ChimeRegistry.getInstance().register(this);
	}
	
	/**
	 * Announces the last received time, if enabled.
	 */
	public final void announce() {
		if (time != null && enabled) {
			// HOUR is the 12-hour field, where 0 stands for 12.
			int hour = time.getCalendar().get(Calendar.HOUR);
			if (hour == 0) hour = 12;
			int minute = time.getCalendar().get(Calendar.MINUTE);
			// For 7:38 this plays seven "d..", then two "fd." for 30 minutes, then eight "f..".
			int quarter = minute / 15;
			int fine = minute - quarter * 15;
			// Optional leading signal
			if (leadingNoise) player.play("2s");
			// Hours, then quarters, then the remaining minutes
			player.playCount("d..", hour);
			// The "..." strings separate the groups; a zero count adds nothing, so 3:00 plays the
			// hours followed by two gaps.
			player.play("...");
			player.playCount("fd.", quarter);
			player.play("...");
			player.playCount("f..", fine);
		}
	}
	
	/**
	 * Changes the enable-state of the announcement.
	 * 
	 * @param state <code>true</code> to enable.
	 */
	public final void setActive(boolean state) { enabled = state; }
	
	/**
	 * Controls the leading signal.
	 */
	public final void setEnabled(boolean        that) { leadingNoise = that; }
	
	////////////////////////////////////////////////////////////
	/////////////////////// TimeListener ///////////////////////
	////////////////////////////////////////////////////////////
	/** <i>(From interface <code>TimeListener</code>.)</i> */
	public final void onStart(Clock clock) { }
	/** <i>(From interface <code>TimeListener</code>.)</i> */
	public final void onMinute(Clock clock) { }
	/** <i>(From interface <code>TimeListener</code>.)</i> */
	public final void onSecond(Clock clock) {time = clock; }
	/** <i>(From interface <code>TimeListener</code>.)</i> */
	public final void onTick(Clock clock) { }
}
