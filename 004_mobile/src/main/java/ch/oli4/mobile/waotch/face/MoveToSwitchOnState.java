package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.util.Event;
import ch.oli4.mobile.util.State;

final class MoveToSwitchOnState extends State {

	private final AlarmController owner;

	public MoveToSwitchOnState(AlarmController owner) {
		super("MoveToSwitchOn");
		this.owner = owner;
	}

	public void onEnter() {
		// Set before the move, so a single click here activates the device on its way to idle.
		AlarmController.setAnimating(owner, true);
		AlarmController.moveTo(owner, 90, 1, 0,
				AlarmController.getMotionUpReachedEvent(owner));
	}

	public State onEvent(Event evt) {
		// Any event advances the motion.
		AlarmController.stepMotion(owner);

		if (evt == AlarmController.getMotionUpReachedEvent(owner)) {

			return AlarmController.getStateChrono(owner);
		} else if (evt == AlarmController.getDownEvent(owner)) {
			// Down leaves the motion for the countdown; the motion is finished in onExit.
			return AlarmController.getStateCountdown(owner);
		} else if (evt == AlarmController.getSingleClickEvent(owner)) {
			AlarmController.getDevice(owner)
					.setActive(AlarmController.isAnimating(owner));
			return AlarmController.getStateIdle(owner);
		}

		return null;
	}

	public void onExit() {
		AlarmController.finishMotion(owner);
	}
}
