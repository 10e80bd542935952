/*
 * Live countdown view driven by a 100 ms repeating wait timer: every handled event first redraws
 * the hands from the remaining time, then acts on input. Up and Down change the duration by one
 * second only while the countdown is paused, a single click toggles start and pause, and double,
 * triple or quad click return to the time. The view also leaves by itself after 300 consecutive
 * events with nothing remaining.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.waotch.animation.ClockController;
import ch.oli4.mobile.waotch.animation.TimeMapper;

public final class StayOnCountdownState extends State {

	private final ClockController owner;
	private int idleTicks;

	public StayOnCountdownState(ClockController owner) {
		super("StayOnCountdown");
		this.owner = owner;
	}

	public void enter() {
		// Restarts the idle count on each entry so an earlier visit does not shorten the timeout.
		idleTicks = 0;
		ClockController.getWaitTimer(owner).scheduleRepeating(100, 100);
	}

	public State handle(Stamp evt) {

		long millis = ClockController.getCountdown(owner).remainingMillis();

		// Integer division floors both readings: 125000 ms puts hand 0 at secondAngle(2) and hand
		// 1 at secondAngle(125), the total seconds rather than seconds within the minute.
		ClockController.setAngleOf(owner, 0,
				TimeMapper.secondAngle(((float) (millis / 1000 / 60))));
		ClockController.setAngleOf(owner, 1,
				TimeMapper.secondAngle(((float) (millis / 1000))));
		ClockController.setAngleOf(owner, 2,
				TimeMapper.secondAngle((float) (0.0)));

		// Any remaining time resets the count to zero; with only the 100 ms timer arriving, 300
		// events take about 30 s.
		if (millis == 0) {
			idleTicks++;
			if (idleTicks >= 300)
				return ClockController.getStateMoveToTime(owner);
		} else {
			idleTicks = 0;
		}

		if (evt == ClockController.getUpEvent(owner)) {
			if (!ClockController.getCountdown(owner).isRunning()) {
				ClockController.getCountdown(owner).addSeconds(1);
				ClockController.notifyCallbackStatic(owner);
			}
		} else if (evt == ClockController.getDownEvent(owner)) {
			if (!ClockController.getCountdown(owner).isRunning()) {
				ClockController.getCountdown(owner).addSeconds(-1);
				ClockController.notifyCallbackStatic(owner);
			}
		} else if (evt == ClockController.getSingleClickEvent(owner)) {
			// The same click pauses a running countdown and starts a paused one, notifying in both
			// cases.
			if (ClockController.getCountdown(owner).isRunning()) {
				ClockController.getCountdown(owner).pause();
				ClockController.notifyCallbackStatic(owner);
			} else {
				ClockController.getCountdown(owner).start();
				ClockController.notifyCallbackStatic(owner);
			}
		} else if (evt == ClockController.getDoubleClickEvent(owner)) {
			return ClockController.getStateMoveToTime(owner);
		} else if (evt == ClockController.getTripleClickEvent(owner)) {
			return ClockController.getStateMoveToTime(owner);
		} else if (evt == ClockController.getQuadClickEvent(owner)) {
			return ClockController.getStateMoveToTime(owner);
		}

		return null;
	}

	public void exit() {
		ClockController.getWaitTimer(owner).cancel();
	}
}
