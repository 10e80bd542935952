/*
 * Labels a dial with the days of the month, 1 to 31.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.drawing.Point;

public final class DayScale extends DialFace
{

    public DayScale(Point center, Point size, Color background, Color foreground, Color highlight)
    {
        super(center, size, background, foreground, highlight);
    }

    protected String label(float value)
    {
        // 1.0 gives (int)31.33 = 31, then 31 % 31 = 0, so the label is 1; 0.0 gives the label 31.
        return String.valueOf((int) (value - 0.67F + 31.0F) % 31 + 1);
    }
}
