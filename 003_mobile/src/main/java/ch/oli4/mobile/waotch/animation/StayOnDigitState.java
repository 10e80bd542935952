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
		// Arriving on the digit gives the alarm's signal.
		ClockController.getAlarm(controller).sendSnooze();
		ClockController.getWaitTimer(controller).scheduleOnce(1000);
	}

	@Override
	public State handle (Stamp stamp) {
		// Key and button stamps behave alike. While pending they move to the digit again,
		// otherwise they go back to the time.
		if (stamp == ClockController.getWaitTimeoutEvent(controller)) {
			if (ClockController.hasDigits(controller)) return ClockController.getStateMoveToDigit(controller);
			return ClockController.getStateMoveToTime(controller);
		}

		if (stamp == ClockController.getSingleClickEvent(controller)) {
			if (ClockController.hasDigits(controller)) return ClockController.getStateMoveToDigit(controller);
			return ClockController.getStateMoveToTime(controller);
		}

		return null;
	}

	@Override
	public void exit () {
		// Leaving cancels the digit timer.
		ClockController.getWaitTimer(controller).cancel();
	}
}
