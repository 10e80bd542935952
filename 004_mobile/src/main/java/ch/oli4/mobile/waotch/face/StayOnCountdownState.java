package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.util.Event;
import ch.oli4.mobile.util.State;

final class StayOnCountdownState extends State {

	private final AlarmController owner;
	/**
	 * Counts consecutive events seen with no time remaining.
	 */
	private int idleTicks;

	public StayOnCountdownState(AlarmController owner) {
		super("StayOnCountdown");
		this.owner = owner;
	}

	public void onEnter() {
		idleTicks = 0;
		AlarmController.getMotionTimer(owner).startRange(100, 100);
	}

	public State onEvent(Event evt) {

		long millis = AlarmController.getTimer(owner).getRemaining();

		// Integer division happens before the float cast. For 125000 ms, hand 0 gets 2 (minutes)
		// and hand 1 gets 125 (seconds, not wrapped), giving angles 78 and -660.
		AlarmController.setAngleOf(owner, 0,
				ClockFace.secondToAngle(((float) (millis / 1000 / 60))));
		AlarmController.setAngleOf(owner, 1,
				ClockFace.secondToAngle(((float) (millis / 1000))));
		AlarmController.setAngleOf(owner, 2,
				ClockFace.secondToAngle((float) (0.0)));

		// Angles are refreshed on every event before it is dispatched. Idle follows after 300
		// consecutive events at zero; any remaining time restarts the count.
		if (millis == 0) {
			idleTicks++;
			if (idleTicks >= 300)
				return AlarmController.getStateIdle(owner);
		} else {
			idleTicks = 0;
		}

		// Up and down change the timer only while it is stopped.
		if (evt == AlarmController.getUpEvent(owner)) {
			if (!AlarmController.getTimer(owner).isRunning()) {
				AlarmController.getTimer(owner).adjust(1);
				AlarmController.notifyCallback(owner);
			}
		} else if (evt == AlarmController.getDownEvent(owner)) {
			if (!AlarmController.getTimer(owner).isRunning()) {
				AlarmController.getTimer(owner).adjust(-1);
				AlarmController.notifyCallback(owner);
			}
		} else if (evt == AlarmController.getSingleClickEvent(owner)) {
			// A single click toggles the timer.
			if (AlarmController.getTimer(owner).isRunning()) {
				AlarmController.getTimer(owner).stop();
				AlarmController.notifyCallback(owner);
			} else {
				AlarmController.getTimer(owner).start();
				AlarmController.notifyCallback(owner);
			}
		} else if (evt == AlarmController.getDoubleClickEvent(owner)) {
			return AlarmController.getStateIdle(owner);
		} else if (evt == AlarmController.getTripleClickEvent(owner)) {
			return AlarmController.getStateIdle(owner);
		} else if (evt == AlarmController.getQuadClickEvent(owner)) {
			return AlarmController.getStateIdle(owner);
		}

		return null;
	}

	public void onExit() {
		AlarmController.getMotionTimer(owner).cancel();
	}
}
