/*
 * Animates the hands to the countdown's remaining time and, when the motion-reached event arrives,
 * activates the countdown and switches to the controller's AlarmWait state. enter starts the
 * motion with the third hand aimed at minuteToAngle(0), handleEvent advances it on every event,
 * and leave cancels any unfinished motion.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.statemachine.Event;
import ch.oli4.mobile.statemachine.State;

final class MoveToCountdownState extends State {

	private final AlarmController controller;

	public MoveToCountdownState(AlarmController alarmController) {
		super("MoveToCountdown");
		controller = alarmController;
	}

	@Override
	public State handleEvent(Event event) {
		AlarmController.stepMotion(controller);
		if (event == AlarmController.getMotionReachedEvent(controller)) {
			AlarmController.getTimer(controller).activate();
			return AlarmController.getStateAlarmWait(controller);
		}
		return null;
	}

	public void leave() {
		AlarmController.finishMotion(controller);
    }

	public void enter() {
		AlarmController.moveHandsTo(controller, 
				AlarmController.angleFor(controller, AlarmController.getTimer(controller).getRemainingMillis() / 1000 / 60),
				ClockFace.secondToAngle(AlarmController.getTimer(controller).getRemainingMillis() / 1000),
				ClockFace.minuteToAngle(0),
				0,
				30,
				AlarmController.getMotionReachedEvent(controller));
	}

}
