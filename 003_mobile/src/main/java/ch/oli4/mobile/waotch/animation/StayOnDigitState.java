package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.scheduler.Stamp;

final class StayOnDigitState extends State {

	private final ClockController controller;
	public StayOnDigitState(ClockController controller) {
		super("StayOnDigit");
		this.controller = controller;
	}

	@Override
	public void enter () {
		// Arriving on the digit silences the carillon.
		ClockController.getCarillon(controller).silence();
		ClockController.getTimeMapper(controller).clearHand(1000);
	}

	@Override
	public State handle (Stamp stamp) {
		// Key and button stamps behave alike. While pending they move to the digit again,
		// otherwise they go to chrono.
		if (stamp == ClockController.getKeyStamp(controller)) {
			if (ClockController.isPending(controller)) return ClockController.getMoveToDigitState(controller);
			return ClockController.getChronoState(controller);
		}

		if (stamp == ClockController.getButtonStamp(controller)) {
			if (ClockController.isPending(controller)) return ClockController.getMoveToDigitState(controller);
			return ClockController.getChronoState(controller);
		}

		return null;
	}

	@Override
	public void exit () {
		// Leaving pushes the current hand values to the display.
		ClockController.getTimeMapper(controller).pushHands();
	}
}
