package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.waotch.animation.ClockController;

public final class StayOnSwitchOnState extends State {

	private final ClockController owner;

	public StayOnSwitchOnState(ClockController owner) {
		super("StayOnSwitchOn");
		this.owner = owner;
	}

	/**
	 * Stops the device and arms a 3.5 s timeout. Timeout or click returns to the time. Down switches
	 * off.
	 */
	public void enter() {
		ClockController.getAlarm(owner).sendSnooze();
		ClockController.getWaitTimer(owner).scheduleOnce(3500);
	}

	public State handle(Stamp evt) {

		if (evt == ClockController.getWaitTimeoutEvent(owner)) {
			// Restores the device's active flag from the alarmOn flag set on the way in.
			ClockController.getAlarm(owner)
					.setActive(ClockController.isAlarmOn(owner));
			return ClockController.getStateMoveToTime(owner);
		} else if (evt == ClockController.getSingleClickEvent(owner)) {
			ClockController.getAlarm(owner)
					.setActive(ClockController.isAlarmOn(owner));
			return ClockController.getStateMoveToTime(owner);
		} else if (evt == ClockController.getDownEvent(owner)) {
			return ClockController.getStateMoveToSwitchOff(owner);
		}

		return null;
	}

	/**
	 * Cancelled so a pending timeout cannot reach the next state.
	 */
	public void exit() {
		ClockController.getWaitTimer(owner).cancel();
	}
}
