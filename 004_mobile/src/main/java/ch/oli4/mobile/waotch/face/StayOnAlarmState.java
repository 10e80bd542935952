/*
 * Holds the alarm view once its hands have arrived: entry sends snooze to the alarm and arms a 7 s
 * one-shot wait, and exit cancels it. Up and Down start a digit edit of +1 or -1 and double click
 * starts setup; each first notifies the callback and then arms a 3 s wait. Timeout or single click
 * goes to MoveToSwitchOn when alarmOn is set, otherwise to MoveToSwitchOff.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.waotch.animation.ClockController;

public final class StayOnAlarmState extends State {

	private final ClockController owner;

	public StayOnAlarmState(ClockController owner) {
		super("StayOnAlarm");
		this.owner = owner;
	}

	public void enter() {
		ClockController.getAlarm(owner).sendSnooze();
		ClockController.getWaitTimer(owner).scheduleOnce(7000);
	}

	public State handle(Stamp evt) {

		if (evt == ClockController.getWaitTimeoutEvent(owner)) {

			// Timeout and single click leave the same way: switch on if the alarm is on, otherwise
			// switch off.
			if (ClockController.isAlarmOn(owner))
				return ClockController.getStateMoveToSwitchOn(owner);
			else
				return ClockController.getStateMoveToSwitchOff(owner);
		}

		else if (evt == ClockController.getUpEvent(owner)) {
			ClockController.notifyCallbackStatic(owner);
			ClockController.startDigit(owner, 1);
			ClockController.getWaitTimer(owner).scheduleOnce(3000);
		} else if (evt == ClockController.getDownEvent(owner)) {
			ClockController.notifyCallbackStatic(owner);
			ClockController.startDigit(owner, -1);
			ClockController.getWaitTimer(owner).scheduleOnce(3000);
		} else if (evt == ClockController.getDoubleClickEvent(owner)) {
			ClockController.notifyCallbackStatic(owner);
			ClockController.startSetup(owner);
			ClockController.getWaitTimer(owner).scheduleOnce(3000);
		} else if (evt == ClockController.getSingleClickEvent(owner)) {

			if (ClockController.isAlarmOn(owner))
				return ClockController.getStateMoveToSwitchOn(owner);
			else
				return ClockController.getStateMoveToSwitchOff(owner);
		}

		// Unmatched events and the Up, Down and double-click edits return null, so the state
		// stays.
		return null;
	}

	public void exit() {
		ClockController.getWaitTimer(owner).cancel();
	}
}
