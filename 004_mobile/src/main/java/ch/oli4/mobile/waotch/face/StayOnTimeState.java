package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.util.Event;
import ch.oli4.mobile.util.State;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WatchApp;

/**
 * Face state that holds the time display, entered non-inverted. Shake, or a single click with the
 * date view off, jitters the hands as feedback. Multi-clicks leave only when their precondition
 * holds.
 */
final class StayOnTimeState extends State {

	private final AlarmController owner;

	public StayOnTimeState(AlarmController owner) {
		super("StayOnTime");
		this.owner = owner;
	}

	public void onEnter() {
		AlarmController.setInverted(owner, false);
	}

	public State onEvent(Event evt) {

		// Inverted only for the jitter, then reset, so the state stays as onEnter left it.
		if (evt == AlarmController.getShakeEvent(owner)) {
			AlarmController.setInverted(owner, true);
			AlarmController.jitterHands(owner, 19);
			AlarmController.setInverted(owner, false);
		} else if (evt == AlarmController.getSingleClickEvent(owner)) {
			Config config = Config.getInstance();
			if (config.viewDate) {
				// The cast truncates, so an angle entry of 12.7 shows as "12".
				AlarmController.setDigitText(owner,
						String.valueOf((int) AlarmController.getAngles(owner)[4]));
				return AlarmController.getStateRunning(owner);
			} else {
				AlarmController.setInverted(owner, true);
				AlarmController.jitterHands(owner, 19);
				AlarmController.setInverted(owner, false);
			}
		} else {
			// The null checks let a multi-click fall through harmlessly when its object is
			// missing.
			if (evt == AlarmController.getDoubleClickEvent(owner)
					&& AlarmController.getDevice(owner) != null
					&& AlarmController.getDevice(owner).isArmed()) {
				return AlarmController.getStateReturn(owner);
			}
			if (evt == AlarmController.getTripleClickEvent(owner)
					&& AlarmController.getTimer(owner) != null
					&& AlarmController.getTimer(owner).isExpired()) {
				return AlarmController.getStatePulse(owner);
			}
			if (evt == AlarmController.getQuadClickEvent(owner)
					&& AlarmController.getClock(owner) != null
					&& AlarmController.getClock(owner).isSynced()) {
				return AlarmController.getStateMoveToChrono(owner);
			}
			if (evt == AlarmController.getQuinClickEvent(owner)
					&& WatchApp.getInstance().isStarted()) {
				WatchApp.getInstance().getAlarm().start();
			}
		}

		// Reached by every event that did not return above.
		if (AlarmController.getDevice(owner).isRunning()) {
			return AlarmController.getStateWait(owner);
		} else {
			return null;
		}

	}

	public void onExit() {
		// Leaves the face inverted and the targets cleared for the next state.
		AlarmController.setInverted(owner, true);
		AlarmController.resetTargets(owner);
	}
}
