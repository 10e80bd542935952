/*
 * Builds a dial's hour marks as radial lines plus a segmented ring between the same two radii, and
 * paint colors all of them. The public constructor delegates with 90 and 360.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.draw.Line;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.draw.RingShape;
import ch.oli4.mobile.draw.CompoundShape;

public final class HourMarks extends CompoundShape
{

    private Line[] marks;
    private RingShape outerRing;

    public HourMarks(Point center, double outerradius, double innerradius, int hourmarks, int minutemarks, double strength)
    {
        this(center, outerradius, innerradius, hourmarks, minutemarks, strength, 90D, 360D);
    }

    private HourMarks(Point center, double outerradius, double innerradius, int hourmarks, int minutemarks, double strength, double arcStart, double arcEnd)
    {
        super();

        // Line thickness scales with the radius: outerradius 100 and strength 1 give 2.
        double thickness = outerradius * 0.02 * strength;
        // hourmarks+1 lines are made. With 12 marks the step is 30 degrees and the angles run 90,
        // 120, ... 450, so the last line lies on the first.
        marks = new Line[hourmarks + 1];
        double step = 360.0D / hourmarks;
        for (int i = 0; i < marks.length; i++)
        {
            marks[i] = new Line(new Point(innerradius, 0.0D), new Point(outerradius, 0.0D), thickness, 0);
            marks[i].rotate(90 + step * i);
            marks[i].moveTo(center);
            addShape(marks[i]);

        }

        outerRing = new RingShape(new Point(center), new Point(center), new Point(outerradius, 0.0D), new Point(innerradius, 0.0D), 90D, 360D, minutemarks);

        addShape(outerRing);
        pack();
    }

    /**
     * Paint using the defined colors
     * @param color
     */
    public void paint(Color color)
    {
        for (int i = 0; i < marks.length; i++)
        {
            marks[i].setColor(color);
        }

        // The ring gets a fill color, while the lines get a plain color.
        outerRing.setFillColor(color);
    }
}
