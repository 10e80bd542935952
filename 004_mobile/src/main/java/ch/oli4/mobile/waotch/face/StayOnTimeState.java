/*
 * Resting time view that dispatches clicks and shakes: a shake, or a single click when the date
 * option is off, jitters the hands, and a single click with the date option shows the day of month
 * as digit text. Double, triple and quad clicks open the alarm, countdown or chrono view only when
 * that object exists and is armed, and a quin click triggers each announcer that is available.
 * Events that do not leave earlier end with a check that switches to the ringing view while the
 * alarm runs.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;
import ch.oli4.mobile.waotch.animation.ClockController;
import ch.oli4.mobile.waotch.ClockFace;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WaotchApp;
import ch.oli4.mobile.waotch.WaotchMidlet;
import ch.oli4.mobile.waotch.WatchFace;

import java.util.Calendar;

public final class StayOnTimeState extends State {

	private final ClockController owner;

	public StayOnTimeState(ClockController owner) {
		super("StayOnTime");
		this.owner = owner;
	}

	public void enter() {
		// Inversion stays off while this state is shown and is turned back on in exit.
		ClockController.setInverted(owner, false);
	}

	public State handle(Stamp evt) {

		if (evt == ClockController.getShakeEvent(owner)) {
			// Inversion is on only for the length of the jitter call.
			ClockController.setInverted(owner, true);
			ClockController.jitterHands(owner, 19);
			ClockController.setInverted(owner, false);
		} else if (evt == ClockController.getSingleClickEvent(owner)) {
			Config config = Config.getInstance();
			if (config.date) {
				// The day of the month on the clock the alarm listens to.
				ClockController.setDigitText(owner,
						String.valueOf(ClockController.getAlarm(owner).getClockSource().getCalendar().get(Calendar.DAY_OF_MONTH)));
				// Returns before the ringing check at the end of handle.
				return ClockController.getStateMoveToDigit(owner);
			} else {
				ClockController.setInverted(owner, true);
				ClockController.jitterHands(owner, 19);
				ClockController.setInverted(owner, false);
			}
		} else {
			// Each gate checks for null before isArmed, so a missing or unarmed feature leaves the
			// click without effect.
			if (evt == ClockController.getDoubleClickEvent(owner)
					&& ClockController.getAlarm(owner) != null
					&& ClockController.getAlarm(owner).isArmed()) {
				return ClockController.getStateMoveToAlarm(owner);
			}
			if (evt == ClockController.getTripleClickEvent(owner)
					&& ClockController.getCountdown(owner) != null
					&& ClockController.getCountdown(owner).isArmed()) {
				return ClockController.getStateMoveToCountdown(owner);
			}
			if (evt == ClockController.getQuadClickEvent(owner)
					&& ClockController.getStopwatch(owner) != null
					&& ClockController.getStopwatch(owner).isArmed()) {
				return ClockController.getStateMoveToChrono(owner);
			}
			// The three quin-click checks are independent, so every announcer that is present and
			// ready announces on the same click.
			if (evt == ClockController.getQuinClickEvent(owner)
					&& WaotchMidlet.getInstance() != null && WaotchMidlet.getInstance().isRepeaterReady()) {
				WaotchMidlet.getInstance().getRepeater().announce();
			}
			if (evt == ClockController.getQuinClickEvent(owner)
					&& WaotchApp.getInstance() instanceof ClockFace && ((ClockFace) WaotchApp.getInstance()).hasTimeAnnouncer()) {
				((ClockFace) WaotchApp.getInstance()).getTimeAnnouncer().announce();
			}
			if (evt == ClockController.getQuinClickEvent(owner)
					&& WatchFace.getInstance() != null && WatchFace.getInstance().hasMinuteRepeater()) {
				WatchFace.getInstance().getMinuteRepeater().announce();
			}
		}

		// Reached after shakes, date-less clicks and unmatched events, so a running alarm takes
		// over the view from here.
		if (ClockController.getAlarm(owner).isRunning()) {
			return ClockController.getStateShowAlarmRinging(owner);
		} else {
			return null;
		}

	}

	public void exit() {
		ClockController.setInverted(owner, true);
		ClockController.resetTargets(owner);
	}
}
