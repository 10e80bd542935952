package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Pauses for five minutes before continuing.
 */
final class RingPauseState extends State {
	/** Back reference to the controller. */
	private final Alarm alarm;
	
	/**
	 * Constructor.
	 */
	public RingPauseState(Alarm it) {
		super("RingPause");
		alarm = it;
	}
	
	/**
	 * Does initialization for the state.
	 * Starts the timer.
	 */
	public final void enter() {
		// Alarm interval pauses for 5 minutes
		Alarm.getWakeupTrigger(alarm).scheduleOnce(5*60*1000);
	}

	/**
	 * Responds to stamps.
	 * 
	 * @param stamp The stamp to handle.
	 * @return The next state or <code>null</code> to stay.
	 */
	public final State handle(Stamp stamp) {
		// When the 300000 ms pause elapses the alarm goes to the timeout state; a stop stamp ends
		// the noise instead.
		if (stamp == Alarm.getTimeoutEvent(alarm))
			return Alarm.getTimeoutState(alarm);
		if (stamp == Alarm.getStopEvent(alarm))
			return Alarm.getStopNoiseState(alarm);
		return null;
	}
	
	/**
	 * Cancels the timer.
	 */
	public final void exit() {
		// Cancelling on every exit keeps the pause from running on into the next state.
		Alarm.getWakeupTrigger(alarm).cancel();
	}
}
