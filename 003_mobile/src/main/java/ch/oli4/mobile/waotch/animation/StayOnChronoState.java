/*
 * Keeps the chrono dial live: a repeating wait timer produces stamps, and every stamp redraws the
 * three hands from the stopwatch before the stamp is dispatched. The button starts and stops the
 * stopwatch, Down pauses it, Up resets it only when stopped, and multi-clicks return to the time.
 * Each stopwatch change is followed by notifyCallbackStatic.
 */
package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.scheduler.Stamp;

final class StayOnChronoState extends State {
	
	private final ClockController controller;

	public StayOnChronoState(ClockController controller) {
		super("StayOnChrono");
		this.controller = controller;
	}

	@Override
	public void enter () {
		// The repeating timer keeps stamps coming, so the hands follow the stopwatch even without
		// input.
		ClockController.getWaitTimer(controller).scheduleRepeating(100, 100);
	}

	@Override
	public State handle (Stamp stamp) {
		// Seconds
		ClockController.setAngleOf(controller, 1, TimeMapper.secondAngle(ClockController.getStopwatch(controller).elapsedMillis() / 1000));
		// Minutes
		ClockController.setAngleOf(controller, 0,
			TimeMapper.secondAngle(ClockController.getStopwatch(controller).elapsedMillis() / 1000/ 60));
		// Until the stopwatch times out, hand 2 rests at secondAngle(0). Afterwards it turns sixty
		// times faster than the seconds hand.
		if (!ClockController.getStopwatch(controller).isTimedOut()) {
			ClockController.setAngleOf(controller, 2, TimeMapper.secondAngle(0));
		} else {
			ClockController.setAngleOf(controller, 2,
				TimeMapper.secondAngle(ClockController.getStopwatch(controller).elapsedMillis() * 60 / 1000));
		}

		// Then handle other events
		if (stamp == ClockController.getUpEvent(controller)) {
			// While running, Up falls through to return null. Once stopped, it resets the
			// stopwatch and re-enters MoveToChrono, which moves the hands back.
			if (!ClockController.getStopwatch(controller).isRunning()) {
				ClockController.getStopwatch(controller).reset();
				ClockController.notifyCallbackStatic(controller);
				return ClockController.getStateMoveToChrono(controller);
			}

		} else if (stamp == ClockController.getSingleClickEvent(controller)) {
			// The same click stops a running stopwatch or starts a stopped one, each at the click
			// stamp's time.
			if (ClockController.getStopwatch(controller).isRunning()) {
				ClockController.getStopwatch(controller).stopAt(ClockController.getSingleClickEvent(controller).getTime());
				ClockController.notifyCallbackStatic(controller);
				return null;
			}
			ClockController.getStopwatch(controller).startAt(ClockController.getSingleClickEvent(controller).getTime());
			ClockController.notifyCallbackStatic(controller);
			return null;

		} else if (stamp == ClockController.getDownEvent(controller)) {
			ClockController.getStopwatch(controller).pauseAt(ClockController.getDownEvent(controller).getTime());
			ClockController.notifyCallbackStatic(controller);
			return null;

		} else if (stamp == ClockController.getDoubleClickEvent(controller)) {
			// Double, triple and quad clicks all lead back to the time.
			return ClockController.getStateMoveToTime(controller);

		} else if (stamp == ClockController.getTripleClickEvent(controller)) {
			return ClockController.getStateMoveToTime(controller);

		} else if (stamp == ClockController.getQuadClickEvent(controller)) {
			return ClockController.getStateMoveToTime(controller);
		}
		return null;
	}

	@Override
	public void exit () {
		// Leaving this state cancels the repeating redraw timer.
		ClockController.getWaitTimer(controller).cancel();
	}
}
