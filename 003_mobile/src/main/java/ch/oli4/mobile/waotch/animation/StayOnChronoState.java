package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.scheduler.Stamp;

/**
 * Shown while the chronograph runs. The hands are set from the clock offset on every stamp, before
 * the stamp is matched. So they follow the offset whatever event arrives.
 */
final class StayOnChronoState extends State {
	
	private final ClockController controller;

	public StayOnChronoState(ClockController controller) {
		super("StayOnChrono");
		this.controller = controller;
	}

	@Override
	public void enter () {
		ClockController.getTimeMapper(controller).moveTo(100, 100);
	}

	/**
	 * The minute hand takes offset / 1000 / 60, so an offset of 120000 puts it on 2.
	 */
	@Override
	public State handle (Stamp stamp) {
		// Seconds
		ClockController.setHand(controller, 1, TimeMapper.secondAngle(ClockController.getClock(controller).getOffset() / 1000));
		// Minutes
		ClockController.setHand(controller, 0,
			TimeMapper.secondAngle(ClockController.getClock(controller).getOffset() / 1000/ 60));
		if (ClockController.getClock(controller).getTimeMillis()) {
			ClockController.setHand(controller, 2, TimeMapper.secondAngle(0));
		} else {
			ClockController.setHand(controller, 2,
				TimeMapper.secondAngle(ClockController.getClock(controller).getOffset() * 60 / 1000));
		}

		// Then handle other events
		if (stamp == ClockController.getStartStamp(controller)) {
			if (ClockController.getClock(controller).getCalendar() == false) {
				ClockController.getClock(controller).isDaytime();
				ClockController.refreshHands(controller);
				return ClockController.getMoveToSwitchOffState(controller);
			}

		} else if (stamp == ClockController.getButtonStamp(controller)) {
			// A button stamp stores its time either as the pause offset or as the offset,
			// depending on the calendar test. It then refreshes the hands and returns null, as an
			// unmatched stamp does.
			if (ClockController.getClock(controller).getCalendar()) {
				ClockController.getClock(controller).setPauseOffset(ClockController.getButtonStamp(controller).getTime());
				ClockController.refreshHands(controller);
				return null;
			}
			ClockController.getClock(controller).setOffset(ClockController.getButtonStamp(controller).getTime());
			ClockController.refreshHands(controller);
			return null;

		} else if (stamp == ClockController.getResetStamp(controller)) {
			// The reset stamp's time becomes the reset offset, and the hands are redrawn at once.
			ClockController.getClock(controller).setResetOffset(ClockController.getResetStamp(controller).getTime());
			ClockController.refreshHands(controller);
			return null;

		} else if (stamp == ClockController.getDigitStamp(controller)) {
			// Digit, switch and alarm stamps all lead to the same chrono state.
			return ClockController.getChronoState(controller);

		} else if (stamp == ClockController.getSwitchStamp(controller)) {
			return ClockController.getChronoState(controller);

		} else if (stamp == ClockController.getAlarmStamp(controller)) {
			return ClockController.getChronoState(controller);
		}
		return null;
	}

	@Override
	public void exit () {
		// Leaving this state pushes the last hand values to the display.
		ClockController.getTimeMapper(controller).pushHands();
	}
}
