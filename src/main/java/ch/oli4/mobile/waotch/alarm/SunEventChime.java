package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.waotch.audio.ChimePlayer;
import ch.oli4.mobile.waotch.audio.Sequencer;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.SunPosition;
import ch.oli4.mobile.waotch.time.TimeListener;

/**
 * Plays the melodies of the sun events. The clock reports each event through onStart on the
 * minute it is passed; event 1..4 (sunrise, culmination, sunset, opposition) plays the melodies
 * registered for hour 0 and minute -2000, -3000, -4000 or -5000.
 */
public final class SunEventChime extends ChimePlayer implements TimeListener {

    public SunEventChime(Sequencer out, boolean noise) {
        super(out, true);
    }

    public final void onStart(Clock clock) {
        if (isEnabled() && clock.getCalendar() != null) {
            double now = SunPosition.hoursFromCalendar(clock.getCalendar());
            for (int event = SunPosition.SUN_RISE; event <= SunPosition.SUN_OPPOSITION; event++) {
                double passed = now - SunPosition.sunEvent(clock.getTimeMillis(), event);
                // passed within the last minute
                if (passed > 0 && passed <= 1.0 / 60.0) {
                    playMatching(clock, 0, -1000 - event * 1000);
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
