package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.TimeListener;
import java.util.Calendar;

/**
 * This class converts clock events into calls to the sequencer
 * that generates the output for the hours. If a record is
 * registered for the current hour and minute, it is played.
 *
 * @see Clock
 */
public final class HourlyChime extends ChimePlayer implements TimeListener {
	/**
	 * Default Constructor.
	 */
	public HourlyChime(Sequencer out, boolean day) {
		// Passing false for preludeOnHalf means this chime never queues the prelude signal.
		super(out, false);
	}
	
	/**
	 * Plays the melodies matching the current time, if enabled.
	 */
	public final void onMinute(Clock clock) {
		// Only the minute callback plays. Matching uses the 24-hour hour of day, so 14:30 plays
		// entries whose minute field is -1 and whose hour field is 30.
		if (isEnabled()) {
			Calendar calendar;
			playMatching(clock, (calendar = clock.getCalendar()).get(Calendar.HOUR_OF_DAY)
				, calendar.get(Calendar.MINUTE));		
		}
	}
	
	/* <i>(From interface <code>TimeListener</code>.)</i> */
	public final void onStart(Clock clock) {
	}
	/* <i>(From interface <code>TimeListener</code>.)</i> */
	public final void onSecond(Clock clock) {
	}
	/* <i>(From interface <code>TimeListener</code>.)</i> */
	public final void onTick(Clock clock) {
	}
}
