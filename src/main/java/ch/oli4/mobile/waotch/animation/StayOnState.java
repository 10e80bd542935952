package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * The state that waits before switching off.
 */
final class StayOnState extends State {
	/** Back reference to the controller. */
	private final ClockController controller;
	
	/**
	 * Constructor.
	 */
	public StayOnState(ClockController it) { super("StayOnSwitchOff"); controller = it; }

	/**
	 * Does initialization for the state.
	 * Silences the output and starts the timer.
	 */
	public final void enter() {
		// The alarm signals before the 3500 ms timer starts, and exit() cancels that timer on
		// every way out of this state.
		ClockController.getAlarm(controller).sendSnooze();
		ClockController.getWaitTimer(controller).scheduleOnce(3500);
	}

	/**
	 * Responds to stamps.
	 *
	 * @param stamp <code>First</code> or <code>Second</code> play the
	 * melody and change to the idle state.
	 * <code>Third</code> changes to the switch-off state.
	 * @return The next state or <code>null</code> to stay.
	 */
	public final State handle(Stamp stamp) {
		// The first and second stamps are handled the same way: both restore the alarm's on/off
		// and return to the time.
		if (stamp == ClockController.getWaitTimeoutEvent(controller)) {
			ClockController.getAlarm(controller).setActive(ClockController.isAlarmOn(controller));
			return ClockController.getStateMoveToTime(controller);
		}
		if (stamp == ClockController.getSingleClickEvent(controller)) {
			ClockController.getAlarm(controller).setActive(ClockController.isAlarmOn(controller));
			return ClockController.getStateMoveToTime(controller);
		}
		if (stamp == ClockController.getUpEvent(controller)) 
			return ClockController.getStateMoveToSwitchOn(controller);
		// Any other stamp, including one that matches none of the three, keeps this state.
		return null;
	}
	
	/**
	 * Cancels the timer.
	 */
	public final void exit() {
		ClockController.getWaitTimer(controller).cancel();
	}
}
