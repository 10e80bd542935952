/*
 * Animates the hand to 270 with the alarm flag cleared and settles in StayOnSwitchOff when the
 * down-reached stamp arrives. Up or the button abandon the move, and exit finishes the motion on
 * every way out.
 */
package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.scheduler.Stamp;

final class MoveToSwitchOffState extends State {

	private final ClockController controller;
	public MoveToSwitchOffState(ClockController controller) {
		super("MoveToSwitchOff");
		this.controller = controller;
	}

	@Override
	public void enter () {

		ClockController.setAlarmOn(controller, false);

		ClockController.moveTo1(controller, 270, 2, 0, ClockController.getMotionDownReachedEvent(controller));
	}

	@Override
	public State handle (Stamp stamp) {
		// Motion advances on every stamp, before any of the checks below.
		ClockController.stepMotion(controller);

		if (stamp == ClockController.getMotionDownReachedEvent(controller))
			return ClockController.getStateStayOnSwitchOff(controller);

		// Up abandons the move for MoveToSwitchOn.
		if (stamp == ClockController.getUpEvent(controller))
			return ClockController.getStateMoveToSwitchOn(controller);

		// Enter cleared the flag, so unless it was set again meanwhile this passes false to
		// setActive.
		if (stamp == ClockController.getSingleClickEvent(controller)) {
			// The button restores the alarm's on/off, then jumps straight back to the time. Exit
			// still stops the animation.
			ClockController.getAlarm(controller).setActive(ClockController.isAlarmOn(controller));
			return ClockController.getStateMoveToTime(controller);
		}
		return null;
	}

	@Override
	public void exit () {
		ClockController.finishMotion(controller);
	}
}
