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

		// Digit mode is cleared before the move begins.
		ClockController.setDigitMode(controller, false);

		// The hands head for 270. The switch-off stamp marks arrival and leads to ShowAlarm.
		ClockController.moveHands(controller, 270, 2, 0, ClockController.getSwitchOffStamp(controller));
	}

	@Override
	public State handle (Stamp stamp) {
		ClockController.updateState(controller);

		if (stamp == ClockController.getSwitchOffStamp(controller))
			return ClockController.getShowAlarmState(controller);

		// A start stamp abandons the move for MoveToChrono.
		if (stamp == ClockController.getStartStamp(controller))
			return ClockController.getMoveToChronoState(controller);

		if (stamp == ClockController.getButtonStamp(controller)) {
			// The button plays the carillon for the ring period, then jumps straight to the chrono
			// state. Exit still stops the animation.
			ClockController.getCarillon(controller).play(ClockController.getRingPeriod(controller));
			return ClockController.getChronoState(controller);
		}
		return null;
	}

	@Override
	public void exit () {
		ClockController.stopAnimation(controller);
	}
}
