package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Rings three times in five second steps, then continues
 * with the timeout state.
 */
final class RingProgressiveTwoState extends State {
	/** Repeat. */
	private int count;
	/** Back reference to the controller. */
	private final Alarm alarm;
	
	/**
	 * Constructor.
	 */
	public RingProgressiveTwoState(Alarm it) {
		super("RingProgressive2");
		alarm = it;
	}
	
	/**
	 * Resets the counter and starts the timer.
	 */
	public final void enter() {
		count = 0;
		// The first step comes after 5 s, unlike RingProgressiveOneState, which starts after 20
		// ms.
		Alarm.getWakeupTrigger(alarm).scheduleOnce(1000 * 5);
	}

	/**
	 * Responds to stamps.
	 * 
	 * @return The next state or <code>null</code> to stay.
	 */
	public final State handle(Stamp stamp) {
		if (stamp == Alarm.getTimeoutEvent(alarm)) {
			Alarm.playMelodyAndWait(alarm, Alarm.getPreCallback(alarm));
			// The steps at 5, 10 and 15 s each run the pre callback, then the timeout state
			// follows.
			if (++count >= 3)
				return Alarm.getTimeoutState(alarm);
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
