package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.scheduler.Stamp;

final class ShowAlarmRingingState extends State {

	private final ClockController controller;
	public ShowAlarmRingingState(ClockController controller) {
		super("ShowAlarmRinging");
		this.controller = controller;

	}

	@Override
	public void enter () {

		// The indicator is switched inactive on entry and back on exit. Both calls check for a
		// missing indicator.
		if (ClockController.getIndicator(controller) != null) ClockController.getIndicator(controller).setActive(false);
		// No arrival stamp is given, so only the button leaves this state.
		ClockController.moveHands(controller, 90, 0, -1, null);
	}

	@Override
	public State handle (Stamp stamp) {
		ClockController.updateState(controller);

		if (stamp == ClockController.getButtonStamp(controller)) {
			// The button rings the carillon, then goes to the chrono state.
			ClockController.getCarillon(controller).ring();
			return ClockController.getChronoState(controller);
		}
		return null;
	}

	@Override
	public void exit () {
		if (ClockController.getIndicator(controller) != null) ClockController.getIndicator(controller).setActive(true);
	}
}
