/*
 * Moves the hands to show the countdown's remaining time, then starts it and settles in
 * StayOnCountdown. Motion steps on every stamp, and exit finishes it.
 */
package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.scheduler.Stamp;

final class MoveToCountdownState extends State {

	private final ClockController controller;
	public MoveToCountdownState(ClockController controller) {
		super("MoveToCountdown");
		this.controller = controller;
	}

	@Override
	public void enter () {
		// Targets come from the remaining minutes and seconds. The third hand goes to
		// minuteAngle(0).
		ClockController.moveHandsTo(controller,
			ClockController.angleFor(controller, ClockController.getCountdown(controller).remainingMillis() / 1000 / 60),
			TimeMapper.secondAngle(ClockController.getCountdown(controller).remainingMillis() / 1000),
			TimeMapper.minuteAngle(0), 0, 30, ClockController.getMotionReachedEvent(controller));
	}

	@Override
	public State handle (Stamp stamp) {
		ClockController.stepMotion(controller);

		if (stamp == ClockController.getMotionReachedEvent(controller)) {
			// Starting only on arrival keeps the countdown from running during the move.
			ClockController.getCountdown(controller).start();
			return ClockController.getStateStayOnCountdown(controller);
		}

		return null;
	}

	@Override
	public void exit () {
		ClockController.finishMotion(controller);
	}
}
