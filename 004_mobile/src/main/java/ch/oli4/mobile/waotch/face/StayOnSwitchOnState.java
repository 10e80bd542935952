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
	 * Stops the device and arms a 3.5 s timeout. Timeout or click returns to idle. Down switches
	 * to the countdown.
	 */
	public void enter() {
		ClockController.getDevice(owner).sendSnooze();
		ClockController.getMotionTimer(owner).scheduleOnce(3500);
	}

	public State handle(Stamp evt) {

		if (evt == ClockController.getWaitTimeoutEvent(owner)) {
			// Restores the device's active flag from the animating flag set on the way in.
			ClockController.getDevice(owner)
					.setActive(ClockController.isAnimating(owner));
			return ClockController.getStateIdle(owner);
		} else if (evt == ClockController.getSingleClickEvent(owner)) {
			ClockController.getDevice(owner)
					.setActive(ClockController.isAnimating(owner));
			return ClockController.getStateIdle(owner);
		} else if (evt == ClockController.getDownEvent(owner)) {
			return ClockController.getStateCountdown(owner);
		}

		return null;
	}

	/**
	 * Cancelled so a pending timeout cannot reach the next state.
	 */
	public void exit() {
		ClockController.getMotionTimer(owner).cancel();
	}
}
