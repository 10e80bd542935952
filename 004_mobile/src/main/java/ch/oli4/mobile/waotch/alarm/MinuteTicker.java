/*
 * Plays chimes from the clock's minute events: on each minute, when enabled, it hands the clock,
 * hour of day and minute to the inherited playMatching; start, second and tick events are ignored.
 */
package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.waotch.audio.ChimePlayer;
import ch.oli4.mobile.waotch.audio.Sequencer;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.TimeListener;

import java.util.Calendar;

/**
 * Ticker driven by the tick events of the clock.
 * 
 */
public final class MinuteTicker extends ChimePlayer implements TimeListener {

	public MinuteTicker(Sequencer dispatcher, boolean noSensor) {
		super(dispatcher, true);
	}

	public void onStart(Clock timer) {
	}

	public void onMinute(Clock timer) {

		if (isEnabled()) {
			Calendar cal = timer.getCalendar();
			// HOUR_OF_DAY runs 0 to 23, so 14:05 passes 14 and 5.
			playMatching(timer, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
		}
	}

	public void onSecond(Clock timer) {
	}

	public void onTick(Clock timer) {
	}

}
