package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Starts the second alarm noise and waits for one second.
 */
final class StartNoiseState extends State {
	/** Back reference to the controller. */
	private final Alarm alarm;
	
	/**
	 * Constructor.
	 */
	public StartNoiseState(Alarm it) {
		super("StartNoise"); alarm = it;
	}
	
	/**
	 * Does initialization for the state.
	 * Starts the noise and the timer.
	 */
	public final void enter() {
		// Noise "2" is queued, then a one-second timer is armed; exit() cancels it on every
		// transition.
		Alarm.getDevice(alarm).play("2");
		Alarm.getWakeupTrigger(alarm).scheduleOnce(1000);
	}

	/**
	 * Responds to stamps.
	 * 
	 * @param stamp The stamp to handle.
	 * @return The next state or <code>null</code> to stay.
	 */
	public final State handle(Stamp stamp) {
		// When the timer elapses the alarm goes to the silence state; a stop stamp ends the noise
		// instead.
		if (stamp == Alarm.getTimeoutEvent(alarm))
			return Alarm.getSilenceState(alarm);
		if (stamp == Alarm.getStopEvent(alarm))
			return Alarm.getStopNoiseState(alarm);
		return null;
	}
	
	/**
	 * Cancels the timer.
	 */
	public final void exit() {
		Alarm.getWakeupTrigger(alarm).cancel();
	}
}
