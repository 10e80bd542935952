package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Keeps ringing until five minutes have passed, then continues
 * with the dismiss or the stop state.
 */
final class RingFullState extends State {
	/** Back reference to the controller. */
	private final Alarm alarm;

	/** Timeout. */
	private long deadline;
	
	/**
	 * Constructor.
	 */
	public RingFullState(Alarm it) {
		super("RingFull"); alarm = it;
	}
	
	/**
	 * Does initialization for the state.
	 * Sets the deadline and starts the timer.
	 */
	public final void enter() {
		// Alarm interval stops by itself after 5 minutes
		deadline = System.currentTimeMillis() + 5l * 60l * 1000l;
		// The deadline is 300000 ms after entry, and the first timer stamp comes after 5 s.
		Alarm.getWakeupTrigger(alarm).scheduleOnce(5000);
	}

	/**
	 * Responds to stamps.
	 * 
	 * @param stamp The stamp to handle.
	 * @return The next state or <code>null</code> to stay.
	 */
	public final State handle(Stamp stamp) {
		if (stamp == Alarm.getTimeoutEvent(alarm)) {
			// Each timer stamp runs the pre callback, then either leaves or re-arms at 20 ms, so
			// ringing repeats until the deadline.
			Alarm.playMelodyAndWait(alarm, Alarm.getPreCallback(alarm));
			if (System.currentTimeMillis() >= deadline) {
				// A nextSnooze result below 2 dismisses the alarm; otherwise the noise is stopped.
				if (Alarm.nextSnooze(alarm) < 2)
					return Alarm.getDismissState(alarm);
				return Alarm.getStopNoiseState(alarm);
			}
			Alarm.getWakeupTrigger(alarm).scheduleOnce(20);
			return null;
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
