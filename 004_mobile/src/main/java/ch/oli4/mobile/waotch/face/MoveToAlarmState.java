package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.waotch.animation.ClockController;
import ch.oli4.mobile.waotch.animation.TimeMapper;

public final class MoveToAlarmState extends State {

	private final ClockController owner;

	public MoveToAlarmState(ClockController owner) {
		super("MoveToAlarm");
		this.owner = owner;
	}

	/**
	 * animate in the new alarm time
	 */
	public void enter() {
		// Saves the device's active flag in the alarmOn flag, then clears it while the alarm is
		// shown. The StayOn states restore it with setActive(isAlarmOn).
		ClockController.setAlarmOn(owner,
				ClockController.getAlarm(owner).isActive());
		ClockController.getAlarm(owner).setActive(
				false);
		// The hour hand uses the fractional hour: 7:30 gives angleFor(7.5). The minute angle of 30
		// is secondToAngle(30) = -90. The third hand rests at minuteToAngle(0) = 90.
		ClockController.moveHandsTo(
				owner,
				ClockController
						.angleFor(owner, ClockController.getAlarm(owner)
								.getHour()
								+ (float) (ClockController
										.getAlarm(owner).getMinute())
								/ 60),
				TimeMapper
						.secondAngle(ClockController.getAlarm(owner)
								.getMinute()), TimeMapper.minuteAngle(0),
				0, 30, ClockController.getMotionReachedEvent(owner));
	}

	public State handle(Stamp evt) {
		ClockController.stepMotion(owner);

		if (evt == ClockController.getMotionReachedEvent(owner)) {
			// Motion done; control passes to StayOnAlarmState.
			return ClockController.getStateStayOnAlarm(owner);
		}

		return null;
	}

	public void exit() {
		ClockController.finishMotion(owner);
	}
}
