package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.scheduler.Stamp;

final class MoveToChronoState extends State {

	private final ClockController controller;
	public MoveToChronoState(ClockController controller) {
		super("MoveToChrono");
		this.controller = controller;
	}

	@Override
	public void enter () {
		// Each of the three hand targets is derived from the elapsed time. Arrival is signalled by
		// the timeout stamp.
		ClockController.moveHandsTo(controller,
			ClockController.angleFor(controller, ClockController.getStopwatch(controller).elapsedMillis() / 1000 / 60),
			TimeMapper.secondAngle(ClockController.getStopwatch(controller).elapsedMillis() / 1000),
			TimeMapper.minuteAngle(ClockController.getStopwatch(controller).elapsedMillis() * 60 / 1000), 0, 30,
			ClockController.getMotionReachedEvent(controller));
	}

	@Override
	public State handle (Stamp stamp) {
		ClockController.stepMotion(controller);

		if (stamp == ClockController.getMotionReachedEvent(controller)) {
			// The stopwatch is activated only when the timeout stamp arrives, after the hands have
			// moved. Other stamps are ignored during the move.
			ClockController.getStopwatch(controller).setActive(true);
			return ClockController.getStateStayOnChrono(controller);
		}

		return null;
	}

	@Override
	public void exit () {
		ClockController.finishMotion(controller);
	}
}
