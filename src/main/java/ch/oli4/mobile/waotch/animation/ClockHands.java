package ch.oli4.mobile.waotch.animation;

import ch.oli4.mobile.waotch.time.Clock;
import java.util.Calendar;

/**
 * Shows the current minutes and seconds on two hands.
 */
public final class ClockHands extends TimeMapper {
    private int seconds;
    private int minutes;

    public ClockHands(Indicator indicator) {
        setIndicator(indicator);
        clearHand(0);
    }

    @Override
    public final void onSecond(Clock clock) {
        // Minutes and seconds are sampled only here. onTick reuses them, so the hands hold those
        // values until the next onSecond.
        Calendar now = clock.getCalendar();
        seconds = now.get(Calendar.SECOND);
        minutes = now.get(Calendar.MINUTE);
        updateHands(clock);
    }

    @Override
    public final void onTick(Clock clock) {
        indicator.setHandAngle(2, secondAngle(seconds));
        // The minute hand includes the fraction: 30 minutes 45 seconds gives 30.75.
        indicator.setHandAngle(1, minuteAngle(minutes + seconds / 60f));
        pushHands();
    }
}
