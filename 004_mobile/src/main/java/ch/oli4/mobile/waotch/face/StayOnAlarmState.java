package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.util.Event;
import ch.oli4.mobile.util.State;

final class StayOnAlarmState extends State {

	private final AlarmController owner;

	public StayOnAlarmState(AlarmController owner) {
		super("StayOnAlarm");
		this.owner = owner;
	}

	/**
	 * 7 s timeout for the first view. Each up, down or double click restarts it at 3 s, so input
	 * keeps the state alive.
	 */
	public void onEnter() {
		AlarmController.getDevice(owner).sendStop();
		AlarmController.getMotionTimer(owner).start(7000);
	}

	public State onEvent(Event evt) {

		if (evt == AlarmController.getWaitTimeoutEvent(owner)) {

			// Timeout and single click leave the same way: sweep if animating, otherwise
			// countdown.
			if (AlarmController.isAnimating(owner))
				return AlarmController.getStateSweep(owner);
			else
				return AlarmController.getStateCountdown(owner);
		}

		else if (evt == AlarmController.getUpEvent(owner)) {
			AlarmController.notifyCallback(owner);
			AlarmController.showDigit(owner, 1);
			AlarmController.getMotionTimer(owner).start(3000);
		} else if (evt == AlarmController.getDownEvent(owner)) {
			AlarmController.notifyCallback(owner);
			AlarmController.showDigit(owner, -1);
			AlarmController.getMotionTimer(owner).start(3000);
		} else if (evt == AlarmController.getDoubleClickEvent(owner)) {
			AlarmController.notifyCallback(owner);
			AlarmController.startSetup(owner);
			AlarmController.getMotionTimer(owner).start(3000);
		} else if (evt == AlarmController.getSingleClickEvent(owner)) {

			if (AlarmController.isAnimating(owner))
				return AlarmController.getStateSweep(owner);
			else
				return AlarmController.getStateCountdown(owner);
		}

		return null;
	}

	public void onExit() {
		AlarmController.getMotionTimer(owner).cancel();
	}
}
