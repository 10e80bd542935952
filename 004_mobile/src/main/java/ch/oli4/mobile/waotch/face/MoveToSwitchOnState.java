package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.waotch.animation.ClockController;

public final class MoveToSwitchOnState extends State {

	private final ClockController owner;

	public MoveToSwitchOnState(ClockController owner) {
		super("MoveToSwitchOn");
		this.owner = owner;
	}

	public void enter() {
		// Set before the move, so a single click here activates the device on its way to idle.
		ClockController.setAnimating(owner, true);
		ClockController.moveTo1(owner, 90, 1, 0,
				ClockController.getMotionUpReachedEvent(owner));
	}

	public State handle(Stamp evt) {
		// Any event advances the motion.
		ClockController.stepMotion(owner);

		if (evt == ClockController.getMotionUpReachedEvent(owner)) {

			return ClockController.getStateChrono(owner);
		} else if (evt == ClockController.getDownEvent(owner)) {
			// Down leaves the motion for the countdown; the motion is finished in onExit.
			return ClockController.getStateCountdown(owner);
		} else if (evt == ClockController.getSingleClickEvent(owner)) {
			ClockController.getDevice(owner)
					.setActive(ClockController.isAnimating(owner));
			return ClockController.getStateIdle(owner);
		}

		return null;
	}

	public void exit() {
		ClockController.finishMotion(owner);
	}
}
