package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.util.Event;
import ch.oli4.mobile.util.State;

final class StayOnSwitchOnState extends State {

	private final AlarmController owner;

	public StayOnSwitchOnState(AlarmController owner) {
		super("StayOnSwitchOn");
		this.owner = owner;
	}

	/**
	 * Stops the device and arms a 3.5 s timeout. Timeout or click returns to idle. Down switches
	 * to the countdown.
	 */
	public void onEnter() {
		AlarmController.getDevice(owner).sendStop();
		AlarmController.getMotionTimer(owner).start(3500);
	}

	public State onEvent(Event evt) {

		if (evt == AlarmController.getWaitTimeoutEvent(owner)) {
			// Restores the device's active flag from the animating flag set on the way in.
			AlarmController.getDevice(owner)
					.setActive(AlarmController.isAnimating(owner));
			return AlarmController.getStateIdle(owner);
		} else if (evt == AlarmController.getSingleClickEvent(owner)) {
			AlarmController.getDevice(owner)
					.setActive(AlarmController.isAnimating(owner));
			return AlarmController.getStateIdle(owner);
		} else if (evt == AlarmController.getDownEvent(owner)) {
			return AlarmController.getStateCountdown(owner);
		}

		return null;
	}

	/**
	 * Cancelled so a pending timeout cannot reach the next state.
	 */
	public void onExit() {
		AlarmController.getMotionTimer(owner).cancel();
	}
}
