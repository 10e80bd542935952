/*
 * Keeps the hands on the controller's stopwatch reading and handles its buttons. Every event first
 * redraws hands 0 to 2 from the elapsed millis, with hand 2 at secondToAngle(0) while the clock is
 * paused. Then up on a stopped clock clears it and reanimates through MoveToChrono, a single click
 * starts or stops it, down records a lap, and a double, triple or quad click returns to the
 * controller's idle state. enter schedules the controller's motion timer with 100 and 100, and
 * leave cancels it.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.statemachine.Event;
import ch.oli4.mobile.statemachine.State;

final class StayOnChronoState extends State {
	private final AlarmController controller;

	public StayOnChronoState(AlarmController alarmController) {
		super("StayOnChrono");
		controller = alarmController;
	}

	@Override
	public State handleEvent(Event event) {
		AlarmController.setAngleOf(controller, 1, ClockFace.secondToAngle(AlarmController.getClock(controller).getElapsedMillis() / 1000));
		AlarmController.setAngleOf(controller, 0, ClockFace.secondToAngle(AlarmController.getClock(controller).getElapsedMillis() / 1000 / 60));
		if(AlarmController.getClock(controller).isPaused()) {
			AlarmController.setAngleOf(controller, 2, ClockFace.secondToAngle(0));
		} else {
			AlarmController.setAngleOf(controller, 2, ClockFace.secondToAngle((AlarmController.getClock(controller).getElapsedMillis() * 60) / 1000));
		}
		// Up while the clock is running falls through without any change.
		if (event == AlarmController.getUpEvent(controller)) {
			if (!AlarmController.getClock(controller).isRunning()) {
				AlarmController.getClock(controller).clear();
				AlarmController.notifyCallbackStatic(controller);
				return AlarmController.getStateMoveToChrono(controller);
			}
		} else if (event == AlarmController.getSingleClickEvent(controller)) {
			if(AlarmController.getClock(controller).isRunning()) {
				// The click's own timestamp is used, so start and stop times match the press
				// rather than the moment the event is handled.
				AlarmController.getClock(controller).stop(AlarmController.getSingleClickEvent(controller).getTimestamp());
				AlarmController.notifyCallbackStatic(controller);
			} else {
				AlarmController.getClock(controller).start(AlarmController.getSingleClickEvent(controller).getTimestamp());
				AlarmController.notifyCallbackStatic(controller);
			}
		} else if (event == AlarmController.getDownEvent(controller)) {
			AlarmController.getClock(controller).lap(AlarmController.getDownEvent(controller).getTimestamp());
			AlarmController.notifyCallbackStatic(controller);
		} else if (event == AlarmController.getDoubleClickEvent(controller)) {
			return AlarmController.getStateIdle(controller);
		} else if (event == AlarmController.getTripleClickEvent(controller)) {
			return AlarmController.getStateIdle(controller);
		} else if (event == AlarmController.getQuadClickEvent(controller)) {
			return AlarmController.getStateIdle(controller);
		}
		return null;
	}

	@Override
	public void leave() {
		AlarmController.getMotionTimer(controller).cancel();
	}

	@Override
	public void enter() {
		AlarmController.getMotionTimer(controller).schedule(100, 100);

	}

}
