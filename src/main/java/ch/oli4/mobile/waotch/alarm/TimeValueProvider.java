/*
 * Turns a clock reading into per-hand values and pushes them to a HandsListener. A subclass
 * configures hands by index, calls updateFromTime to refresh the configured slots from a
 * ClockTime, and calls pushValues to send each slot's value as an angle. setListener must come
 * before pushValues. Slots 1 and 2 are neither updated nor pushed here.
 */
package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.waotch.clock.ClockListener;
import ch.oli4.mobile.waotch.clock.ClockTime;
import ch.oli4.mobile.waotch.clock.TimeCalc;

import java.util.Calendar;

public abstract class TimeValueProvider implements ClockListener {

    private HandValue[] hands = new HandValue[12];

    protected HandsListener listener;

    // ---- angle mapping ----

	protected static float toDialAngle(float f) {
		// Six degrees per unit, decreasing, with 0 placed at 90 degrees: f = 15 gives 0 and f = 30
		// gives -90.
		return -6f * f + 90f;
	}

	protected static float toMinuteAngle(float f) {
		return -6f * f + 90f;
    }

    // -----------------------------------------------------------------------
    // Timer / lifecycle
    // -----------------------------------------------------------------------

    public final void onTick(int value) {
        if (this.listener != null) {
            this.listener.onTick(value);
        }
    }

    public TimeValueProvider() {
		for (int i = 0; i < hands.length; i++) {
            this.hands[i] = new HandValue();
        }
    }

    public final void setListener(HandsListener listener) {
        this.listener = listener;
    }

    // -----------------------------------------------------------------------
    // Hand configuration
    // -----------------------------------------------------------------------

    public final void enableHand(int index) {
        configureHand(index, true, 90, 360);
    }

    public final void configureHand(int handIndex, boolean enable, int angleOffset, int repeat) {
        // Only the configured flag decides whether updateFromTime refreshes the slot, and an index
        // outside 0 to 11 throws ArrayIndexOutOfBoundsException.
        hands[handIndex].configured = true;
		hands[handIndex].enabled = enable;
        hands[handIndex].angleOffset = angleOffset;
        hands[handIndex].repeat = repeat;
    }

    public final void onClockEvent(ClockTime calendarInfo, int value) {
    }

    public final void onClockStart(ClockTime calendarInfo) {
    }

    public void onClockUpdate(ClockTime calendarInfo) {
    }

    public void onClockTick(ClockTime calendarInfo) {
    }

    // -----------------------------------------------------------------------
    // Internal helpers
    // -----------------------------------------------------------------------

    protected final void updateFromTime(ClockTime calendarInfo) {
        // The field numbers are Calendar constants: 11 HOUR_OF_DAY, 12 MINUTE, 7 DAY_OF_WEEK, 5
        // DAY_OF_MONTH, 2 MONTH.
        Calendar now = calendarInfo.getCalendar();
        if (hands[0].configured) {
            // Fraction of the day with minutes included: 18:30 gives 18.5 / 24 ≈ 0.771.
            hands[0].setFraction((now.get(11) + now.get(12) / 60f) / 24f);
        }
        if (hands[3].configured) {
            // DAY_OF_WEEK runs 1 to 7, so Sunday gives 0 and Saturday 6/7.
            hands[3].setFraction((now.get(7) - 1) / 7f);
        }
        if (hands[4].configured) {
            // Day 31 gives exactly 1.0 and day 1 gives 1/31.
            hands[4].setFraction(now.get(5) / 31f);
        }
        if (hands[5].configured) {
            // MONTH is zero-based, so January gives 0 and December 11/12.
            hands[5].setFraction(now.get(2) / 12f);
        }
        if (hands[6].configured) {
            hands[6].setFraction((float) TimeCalc.phase(calendarInfo.getDate()));
        }
        if (hands[7].configured) {
            hands[7].setFraction((float) TimeCalc.hours(calendarInfo.getDate()) / 24f);
        }
        if (hands[8].configured) {
            hands[8].setFraction((float) TimeCalc.hoursAt(calendarInfo.getDate(), 1) / 24f);
        }
        if (hands[9].configured) {
            hands[9].setFraction((float) TimeCalc.hoursAt(calendarInfo.getDate(), 3) / 24f);
        }
        if (hands[10].configured) {
            hands[10].setFraction((float) TimeCalc.cycle(calendarInfo.getDate()));
        }
        if (hands[11].configured) {
            String battStr = System.getProperty("com.nokia.mid.batterylevel");
            // A percentage string such as "80" gives 0.8. Without the property the value is 0.5,
            // and a non-numeric string throws NumberFormatException.
            hands[11].setFraction((float) (battStr != null ? Integer.parseInt(battStr) / 100.0D : 0.5D));
        }
    }

    protected final void pushValues() {
        // Needs setListener first, since listener is used without a null check. Each slot's value
        // is passed as the angle.
        listener.setViewAngle(0, hands[0].value);
        listener.setViewAngle(3, hands[3].value);
        listener.setViewAngle(4, hands[4].value);
        listener.setViewAngle(5, hands[5].value);
        listener.setViewAngle(6, hands[6].value);
        listener.setViewAngle(7, hands[7].value);
        listener.setViewAngle(8, hands[8].value);
        listener.setViewAngle(9, hands[9].value);
        listener.setViewAngle(10, hands[10].value);
        listener.setViewAngle(11, hands[11].value);
    }

}
