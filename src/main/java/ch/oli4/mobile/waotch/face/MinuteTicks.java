/*
 * Builds a center disk blended between two ellipses and a ring of 50 tick ellipses, and paint
 * fills all of them with one color.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.draw.BlendShape;
import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.draw.Ellipse;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.draw.CompoundShape;

public final class MinuteTicks extends CompoundShape
{

    private final int tickCount = 50;
    private BlendShape centerDisk;
    private Ellipse[] ticks;

    public MinuteTicks(double radius, int segments)
    {
        super();

        centerDisk = new BlendShape(new Ellipse(new Point(), new Point(0.135D, 0.135D)), new Ellipse(new Point(), new Point(0.016875D, 0.016875D)), 7);
        addShape(centerDisk);


        ticks = new Ellipse[tickCount];
        for (int i = 0; i < tickCount; i++)
        {
            // Integer division truncates each angle: i=1 gives 7 and i=3 gives 21 instead of 7.2
            // and 21.6, so the spacing is only roughly even.
            int angle = i * 360 / tickCount;
            ticks[i] = new Ellipse(new Point(0.135D, 0.27D), new Point(0.27D, 0.27D), 90 + angle, -40);
            ticks[i].rotate(angle);
            addShape(ticks[i]);
        }
        pack();
    }

    public void paint(Color color)
    {
        centerDisk.setFillColor(color);
        for (int i = 0; i < tickCount; i++)
        {
            ticks[i].setFillColor(color);
        }
    }
}
