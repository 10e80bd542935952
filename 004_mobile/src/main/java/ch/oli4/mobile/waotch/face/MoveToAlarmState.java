package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.util.Event;
import ch.oli4.mobile.util.State;

final class MoveToAlarmState extends State {

	private final AlarmController owner;

	public MoveToAlarmState(AlarmController owner) {
		super("MoveToAlarm");
		this.owner = owner;
	}

	/**
	 * animate in the new alarm time
	 */
	public void onEnter() {
		// Saves the device's active flag in the animating flag, then clears it while the alarm is
		// shown. The StayOn states restore it with setActive(isAnimating).
		AlarmController.setAnimating(owner,
				AlarmController.getDevice(owner).isActive());
		AlarmController.getDevice(owner).setActive(
				false);
		// The hour hand uses the fractional hour: 7:30 gives angleFor(7.5). The minute angle of 30
		// is secondToAngle(30) = -90. The third hand rests at minuteToAngle(0) = 90.
		AlarmController.moveHandsTo(
				owner,
				AlarmController
						.angleFor(owner, AlarmController.getDevice(owner)
								.getHour()
								+ (float) (AlarmController
										.getDevice(owner).getMinute())
								/ 60),
				ClockFace
						.secondToAngle(AlarmController.getDevice(owner)
								.getMinute()), ClockFace.minuteToAngle(0),
				0, 30, AlarmController.getMotionReachedEvent(owner));
	}

	public State onEvent(Event evt) {
		AlarmController.stepMotion(owner);

		if (evt == AlarmController.getMotionReachedEvent(owner)) {
			// Motion done; control passes to the pulse state.
			return AlarmController.getStateStatePulse(owner);
		}

		return null;
	}

	public void onExit() {
		AlarmController.finishMotion(owner);
	}
}
