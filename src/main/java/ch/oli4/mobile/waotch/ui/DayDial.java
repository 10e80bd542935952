/*
 * Labels the weekday window with a two-letter day for the layer's value.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.drawing.Point;

/**
 * The weekday window, the twin of DayScale: values 0..7 from Sunday.
 */
public final class DayDial extends DialFace {
    private static final String[] DAYS = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    public DayDial(Point center, Point size, Color background, Color foreground, Color highlight) {
        super(center, size, background, foreground, highlight);
    }

    protected String label(float value) {
        // The added 0.33 lets values from n-0.33 show day n. The double modulo keeps negative
        // values in range: 6.8 gives 7, then 0, SU; -1 gives 6, SA.
        return DAYS[((int) Math.floor(value + 0.33F) % 7 + 7) % 7];
    }
}
