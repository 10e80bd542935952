/*
 * Moves the hand to the angle from nextDigitAngle and hands over to StayOnDigit when the
 * digit-reached stamp arrives. Exit finishes the motion.
 */
package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.scheduler.Stamp;

final class MoveToDigitState extends State {

	private final ClockController controller;
	public MoveToDigitState(ClockController controller) {
		super("MoveToDigit");
		this.controller = controller;

	}

	@Override
	public void enter () {
		ClockController.moveTo1(controller, ClockController.nextDigitAngle(controller), 1, 0, ClockController.getDigitReachedEvent(controller));
	}

	@Override
	public State handle (Stamp stamp) {
		ClockController.stepMotion(controller);

		if (stamp == ClockController.getDigitReachedEvent(controller))
			return ClockController.getStateStayOnDigit(controller);

		// A click while digits remain restarts the move toward nextDigitAngle without leaving the
		// state. With none left, the click is ignored.
		if (stamp == ClockController.getSingleClickEvent(controller)) {
			if (ClockController.hasDigits(controller)) ClockController.moveTo1(controller, ClockController.nextDigitAngle(controller),1, 0, ClockController.getDigitReachedEvent(controller));
		}

		return null;
	}

	@Override
	public void exit () {
		ClockController.finishMotion(controller);
	}
}
