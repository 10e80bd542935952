/*
 * Animates the hands to a reading of the controller's clock and, when the motion-reached event
 * arrives, activates that clock and moves on to the StayOnChrono state. enter starts the motion
 * with targets taken from the elapsed millis, handleEvent advances it, and leave cancels any
 * unfinished motion whichever way the state is left.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.statemachine.Event;
import ch.oli4.mobile.statemachine.State;

final class MoveToChronoState extends State {
	private final AlarmController controller;

	public MoveToChronoState(AlarmController alarmController) {
		super("MoveToChrono");
		controller = alarmController;
	}

	@Override
	public State handleEvent(Event event) {
		// Every event, not only motion ticks, advances the motion one step before the check.
		AlarmController.stepMotion(controller);
		if (event == AlarmController.getMotionReachedEvent(controller)) {
			AlarmController.getClock(controller).activate();
			return AlarmController.getStateStayOnChrono(controller);
		}
		return null;
	}
	
	public void leave() {
		AlarmController.finishMotion(controller);
    }

	public void enter() {
		AlarmController.moveHandsTo(controller, 
				AlarmController.angleFor(controller, AlarmController.getClock(controller).getElapsedMillis() / 1000 / 60),
				ClockFace.secondToAngle(AlarmController.getClock(controller).getElapsedMillis() / 1000),
				ClockFace.minuteToAngle((AlarmController.getClock(controller).getElapsedMillis() * 60) / 1000),
				0,
				30,
				AlarmController.getMotionReachedEvent(controller));
	}
}
