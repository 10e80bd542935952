/*
 * Shows a ringing alarm. The listener is switched off while the state lasts and switched back on
 * at exit, both guarded against null.
 */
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

		if (ClockController.getListener(controller) != null) ClockController.getListener(controller).setActive(false);
		// No reach stamp is given, so handle leaves only on a single click.
		ClockController.moveTo1(controller, 90, 0, -1, null);
	}

	@Override
	public State handle (Stamp stamp) {
		ClockController.stepMotion(controller);

		if (stamp == ClockController.getSingleClickEvent(controller)) {
			// The button stops the ringing alarm, then goes back to the time.
			ClockController.getAlarm(controller).cancel();
			return ClockController.getStateMoveToTime(controller);
		}
		return null;
	}

	@Override
	public void exit () {
		if (ClockController.getListener(controller) != null) ClockController.getListener(controller).setActive(true);
	}
}
