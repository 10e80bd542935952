package ch.oli4.mobile.waotch.source;

import ch.oli4.mobile.waotch.audio.ChimePlayer;
import ch.oli4.mobile.waotch.audio.Sequencer;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.SunPosition;

/**
 * A chimer which plays melodies on sun events. Each event becomes a negative minute code with hour
 * 0: sunrise -2000, culmination -3000, sunset -4000, opposition -5000; only melodies carrying that
 * code match.
 */
public final class SunEventChime extends ChimePlayer {

	public SunEventChime(Sequencer out, boolean noise) {
		super(out, true);
	}

	/**
	 * The clock reports a sun event through onStart; the event meant is the one passed within the
	 * last minute.
	 */
	public final void onStart(Clock clock) {
		if (isEnabled() && clock.getCalendar() != null) {
			double now = SunPosition.hoursFromCalendar(clock.getCalendar());
			for (int event = SunPosition.SUN_RISE; event <= SunPosition.SUN_OPPOSITION; event++) {
				double since = now - SunPosition.sunEvent(clock.getTimeMillis(), event);
				if (since >= 0 && since < 1 / 60.0) {
					playMatching(clock, 0, -(event + 1) * 1000);
				}
			}
		}
	}

	public final void onMinute(Clock clock) {
	}

	public final void onSecond(Clock clock) {
	}

	public final void onTick(Clock clock) {
	}
}
