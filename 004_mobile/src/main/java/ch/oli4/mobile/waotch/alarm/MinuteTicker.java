package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.waotch.timing.SunTimer;
import ch.oli4.mobile.waotch.timing.TimeListener;

import java.util.Calendar;

/**
 * Ticker driven by the tick events of the clock.
 * 
 */
public final class MinuteTicker extends Ticker implements TimeListener {

	public MinuteTicker(CommandDispatcher dispatcher, boolean noSensor) {
		super(dispatcher, true);
	}

	public void onStart(SunTimer timer) {
	}

	/**
	 * Ticks only while enabled, passing the 24-hour hour and the minute.
	 */
	public void onTick(SunTimer timer) {

		if (isEnabled()) {
			Calendar cal = timer.getCalendar();
			tick(timer, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
		}
	}

	public void onCheck(SunTimer timer) {
	}

	public void onStop(SunTimer timer) {
	}

}
