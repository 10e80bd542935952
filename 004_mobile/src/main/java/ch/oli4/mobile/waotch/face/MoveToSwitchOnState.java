/*
 * Animates the switch-on motion: entry sets the alarmOn flag and starts moveTo1 toward 90 with the
 * motion-up event as its target, and each handled event first steps the motion. Reaching that
 * event moves to StayOnSwitchOn, Down turns to MoveToSwitchOff, and a single click copies alarmOn
 * into the alarm's active flag before returning to the time; exit calls finishMotion.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.waotch.animation.ClockController;

public final class MoveToSwitchOnState extends State {

	private final ClockController owner;

	public MoveToSwitchOnState(ClockController owner) {
		super("MoveToSwitchOn");
		this.owner = owner;
	}

	public void enter() {
		ClockController.setAlarmOn(owner, true);
		ClockController.moveTo1(owner, 90, 1, 0,
				ClockController.getMotionUpReachedEvent(owner));
	}

	public State handle(Stamp evt) {
		ClockController.stepMotion(owner);

		if (evt == ClockController.getMotionUpReachedEvent(owner)) {

			return ClockController.getStateStayOnSwitchOn(owner);
		} else if (evt == ClockController.getDownEvent(owner)) {
			// Down leaves the motion for switching off; the motion is finished in onExit.
			return ClockController.getStateMoveToSwitchOff(owner);
		} else if (evt == ClockController.getSingleClickEvent(owner)) {
			// alarmOn was set to true in enter, so this normally activates the alarm.
			ClockController.getAlarm(owner)
					.setActive(ClockController.isAlarmOn(owner));
			return ClockController.getStateMoveToTime(owner);
		}

		return null;
	}

	public void exit() {
		ClockController.finishMotion(owner);
	}
}
