/*
 * Animates all three hands to the controller's target angles at indexes 0 to 2 and passes to
 * StayOnTime once the motion-reached event arrives. Each handled event steps the motion before
 * that check, and exit calls finishMotion however the state is left.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.waotch.animation.ClockController;

public final class MoveToTimeState extends State {

	private final ClockController owner;

	public MoveToTimeState(ClockController owner) {
		super("MoveToTime");
		this.owner = owner;
	}

	public void enter() {
		ClockController.moveHandsTo(owner, ClockController.getTargetAngles(owner)[0],
				ClockController.getTargetAngles(owner)[1],
				ClockController.getTargetAngles(owner)[2], 0, 30,
				ClockController.getMotionReachedEvent(owner));
	}

	public State handle(Stamp evt) {
		ClockController.stepMotion(owner);

		if (evt == ClockController.getMotionReachedEvent(owner)) {
			return ClockController.getStateStayOnTime(owner);
		}

		return null;
	}

	public void exit() {
		ClockController.finishMotion(owner);
	}
}
