package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Starts the first alarm noise and waits for up to 15 seconds.
 */
final class LoadNoiseState extends State {
	/** Back reference to the controller. */
	private final Alarm alarm;

	/**
	 * Constructor.
	 */
	public LoadNoiseState(Alarm it) {
		super("LoadNoise"); alarm = it;
	}
	
	/**
	 * Does initialization for the state.
	 * Starts the noise and the timer.
	 */
	public final void enter() {
		// Noise "1" is queued, then a 15 s limit is armed; exit() cancels it.
		Alarm.getDevice(alarm).play("1");
		// Wait for up to 15 secs. for this state to finish
		Alarm.getWakeupTrigger(alarm).scheduleOnce(15000);
	}
	
	/**
	 * Responds to stamps.
	 * 
	 * @param stamp The stamp to handle.
	 * @return The next state or <code>null</code> to stay.
	 */
	public final State handle(Stamp stamp) {
		// When the timer elapses the alarm moves on to the snooze state; only a stop stamp leaves
		// earlier.
		if (stamp == Alarm.getTimeoutEvent(alarm)) {
			// Continue into the next interval 
			return Alarm.getSnoozeState(alarm);
		}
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
