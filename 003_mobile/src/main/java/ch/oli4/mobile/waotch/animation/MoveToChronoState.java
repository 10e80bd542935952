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
		// Each of the three hand targets is derived from the clock offset. Arrival is signalled by
		// the timeout stamp.
		ClockController.moveHandsTimed(controller,
			ClockController.minutesToAngle(controller, ClockController.getClock(controller).getOffset() / 1000 / 60),
			TimeMapper.secondAngle(ClockController.getClock(controller).getOffset() / 1000),
			TimeMapper.minuteAngle(ClockController.getClock(controller).getOffset() * 60 / 1000), 0, 30,
			ClockController.getTimeoutStamp(controller));
	}

	@Override
	public State handle (Stamp stamp) {
		ClockController.updateState(controller);

		if (stamp == ClockController.getTimeoutStamp(controller)) {
			// The clock is started only when the timeout stamp arrives, after the hands have
			// moved. Other stamps are ignored during the move.
			ClockController.getClock(controller).start();
			return ClockController.getStayOnChronoState(controller);
		}

		return null;
	}

	@Override
	public void exit () {
		ClockController.stopAnimation(controller);
	}
}
