package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * The waiting state of the alarm.
 */
final class IdleState extends State {
	/** Back reference to the controller. */
	private final Alarm alarm;
	
	/**
	 * Constructor.
	 */
	public IdleState(Alarm it) { super("Idle"); alarm = it; }

	/**
	 * Does nothing.
	 */
	public final void enter() {
	}

	/**
	 * Responds to stamps.
	 * 
	 * @param stamp The stamp to handle.
	 * @return The next state or <code>null</code> to stay.
	 */
	public final State handle(Stamp stamp) {
		// Only the start stamp leaves idle: it goes to the alarm state when due, otherwise to the
		// silence state.
		if (stamp == Alarm.getStartEvent(alarm))
			if (Alarm.isAlarmDue(alarm)) return Alarm.getAlarmState(alarm);
			else return Alarm.getSilenceState(alarm);
		return null;
	}
	
	/**
	 * Resets the counter.
	 */
	public final void exit() {
		// The snooze count is reset on every exit, whichever branch was taken.
		Alarm.resetSnoozeCount(alarm, 0);
	}
}
