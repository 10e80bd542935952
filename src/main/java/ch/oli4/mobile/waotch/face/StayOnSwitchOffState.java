/*
 * Holds the switched-off view: entry sends stop to the device and starts a 3.5 s motion timer.
 * Timeout or single click writes isAnimating into the device's active flag and returns to idle, Up
 * goes to the sweep state, other events keep the state, and exit cancels the timer.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.util.Event;
import ch.oli4.mobile.util.State;

final class StayOnSwitchOffState extends State {

	private final AlarmController owner;

	public StayOnSwitchOffState(AlarmController owner) {
		super("StayOnSwitchOff");
		this.owner = owner;
	}

	public void onEnter() {
		AlarmController.getDevice(owner).sendStop();
		AlarmController.getMotionTimer(owner).start(3500);
	}

	public State onEvent(Event evt) {

		if (evt == AlarmController.getWaitTimeoutEvent(owner)) {
			AlarmController.getDevice(owner)
					.setActive(AlarmController.isAnimating(owner));
			return AlarmController.getStateIdle(owner);
		} else if (evt == AlarmController.getSingleClickEvent(owner)) {
			AlarmController.getDevice(owner)
					.setActive(AlarmController.isAnimating(owner));
			return AlarmController.getStateIdle(owner);
		} else if (evt == AlarmController.getUpEvent(owner)) {
			return AlarmController.getStateSweep(owner);
		}

		return null;
	}

	public void onExit() {
		AlarmController.getMotionTimer(owner).cancel();
	}
}
