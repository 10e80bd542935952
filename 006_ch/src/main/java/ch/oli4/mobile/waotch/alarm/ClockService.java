package ch.oli4.mobile.waotch.alarm;

import java.util.Vector;

import ch.oli4.mobile.waotch.time.TimeListener;

/**
 * Keeps the clock listeners that register apart from a clock (the alarm handler does).
 */
public final class ClockService {
    private static ClockService instance = null;
    private Vector listeners = new Vector();

    public static ClockService getInstance() {
        if (instance == null) instance = new ClockService();
        return instance;
    }

    public void addListener(TimeListener listener) {
        listeners.addElement(listener);
    }
}
