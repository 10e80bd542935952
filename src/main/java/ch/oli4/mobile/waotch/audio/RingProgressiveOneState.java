package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Rings three times in five second steps, then continues
 * with the ringing state.
 */
final class RingProgressiveOneState extends State {
	/** Repeat. */
	private int count;
	/** Back reference to the controller. */
	private final Alarm alarm;
	
	/**
	 * Constructor.
	 */
	public RingProgressiveOneState(Alarm it) {
		super("RingProgressive1");
		alarm = it;
	}
	
	/**
	 * Starts up.
	 */
	public final void enter() {
		// Repeat
		count = 0;
		// The first stamp comes after 20 ms, so the first step runs almost at once.
		Alarm.getWakeupTrigger(alarm).scheduleOnce(20);
	}

	/**
	 * Responds to stamps.
	 * 
	 * @return The next state or <code>null</code> to stay.
	 */
	public final State handle(Stamp stamp) {
		if (stamp == Alarm.getTimeoutEvent(alarm)) {
			// Run the steps 3 times before continuing the next cycle
			Alarm.playMelodyAndWait(alarm, Alarm.getPostCallback(alarm));
			// Each stamp runs the post callback; steps at about 0, 5 and 10 s complete the count,
			// then the ringing state follows.
			if (++count >= 3)
				return Alarm.getRingingState(alarm);
			Alarm.getWakeupTrigger(alarm).scheduleOnce(1000 * 5);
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
