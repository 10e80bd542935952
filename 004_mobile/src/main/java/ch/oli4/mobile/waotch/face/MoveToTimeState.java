package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.util.Event;
import ch.oli4.mobile.util.State;

final class MoveToTimeState extends State {

	private final AlarmController owner;

	public MoveToTimeState(AlarmController owner) {
		super("MoveToTime");
		this.owner = owner;
	}

	/**
	 * Moves hands 0 to 2 to the owner's current angles. Arrival posts the motion-reached event.
	 */
	public void onEnter() {
		AlarmController.moveHandsTo(owner, AlarmController.getAngles(owner)[0],
				AlarmController.getAngles(owner)[1],
				AlarmController.getAngles(owner)[2], 0, 30,
				AlarmController.getMotionReachedEvent(owner));
	}

	public State onEvent(Event evt) {
		// Stepped on every event before the check, so any event advances the motion.
		AlarmController.stepMotion(owner);

		if (evt == AlarmController.getMotionReachedEvent(owner)) {
			return AlarmController.getStateMoveToChronoFirst(owner);
		}

		return null;
	}

	/**
	 * Finishes the motion however the state is left.
	 */
	public void onExit() {
		AlarmController.finishMotion(owner);
	}
}
