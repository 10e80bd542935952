/*
 * Builds the watch hands around the origin as one compound shape. The hour hand, minute hand and
 * center cap are each a BlendShape between an outer and an inner outline, and a ring sits at
 * centerRadius. paint sets primary on the whole compound, then primary and secondary on the three
 * blended parts.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.draw.BlendShape;
import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.draw.Ellipse;
import ch.oli4.mobile.draw.PolygonShape;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.draw.RingShape;
import ch.oli4.mobile.draw.CompoundShape;

public final class WatchHands extends CompoundShape
{

    private BlendShape hourHand;
    private BlendShape minuteHand;
    private BlendShape centerCap;

    public WatchHands(double faceRadius, double centerRadius, double bluntness, double pointiness)
    {
        // Worked sizes for centerRadius 0.2, bluntness 0.05 and pointiness 0.02: ringInner 0.2065,
        // ringInnerSize 0.0355, hourHalfWidth 0.007, hourLength 0.15, hourTip 0.09,
        // minuteHalfWidth 0.0134, minuteBase 0.25.
        double ringInner = centerRadius + bluntness * 0.13D;
        double ringInnerSize = bluntness * 0.71D;
        double hourHalfWidth = pointiness * 0.35D;
        double hourLength = centerRadius - bluntness;
        double hourTip = hourLength * 0.6D;
        double minuteHalfWidth = pointiness * 0.67D;
        double minuteBase = centerRadius + bluntness;
        centerCap = new BlendShape(new Ellipse(new Point(0.0D, 0.0D), new Point(0.026D, 0.026D)), new Ellipse(new Point(-0.0052D, -0.0052D), new Point(0.0052D, 0.0052D)), 8);
        // The hour outline runs along x from 0 to hourLength and is widest, at pointiness, at
        // hourTip. The inner outline lies only on the negative y side, from hourTip outward.
        hourHand = new BlendShape(new PolygonShape(new Point(), new Point[]
        {
            new Point(0.0D, -hourHalfWidth),
            new Point(hourTip, -pointiness),
            new Point(hourLength, -hourHalfWidth),
            new Point(hourLength, hourHalfWidth),
            new Point(hourTip, pointiness),
            new Point(0.0D, hourHalfWidth)
        }),
                new PolygonShape(new Point(), new Point[]
                {
                    new Point(hourTip, -pointiness / 2.0D),
                    new Point(hourTip, -pointiness / 2.0D),
                    new Point(hourLength, -hourHalfWidth / 2.0D),
                    new Point(hourLength, 0.0D),
                    new Point(hourTip, 0.0D),
                    new Point(hourTip, 0.0D)
                }), 4);
        // The minute hand runs from minuteBase to faceRadius and is 0.0014 wide at the tip. The
        // inner tip values 0.00056 and 0.00014 are 0.0007 times 0.8 and 0.2, matching the 0.8 and
        // 0.2 used at the base.
        minuteHand = new BlendShape(new PolygonShape(null, new Point[]
        {
            new Point(minuteBase, -minuteHalfWidth),
            new Point(faceRadius, -0.0007D),
            new Point(faceRadius, 0.0007D),
            new Point(minuteBase, minuteHalfWidth)
        }),
                new PolygonShape(null, new Point[]
                {
                    new Point(minuteBase, -minuteHalfWidth * 0.8D),
                    new Point(faceRadius, -0.0005600000000000001D),
                    new Point(faceRadius, -0.00014000000000000001D),
                    new Point(minuteBase, -minuteHalfWidth * 0.2D)
                }), 4);
        RingShape ringShape = new RingShape(new Point(centerRadius, 0.0D), new Point(ringInner, 0.0D), new Point(bluntness, bluntness), new Point(ringInnerSize, ringInnerSize), 16);
        addShape(hourHand);
        addShape(minuteHand);
        addShape(centerCap);
        addShape(ringShape);
        pack();
    }

    public void paint(Color primary, Color secondary)
    {
        super.setColor(primary);
        centerCap.setColors(primary, secondary);
        minuteHand.setColors(primary, secondary);
        hourHand.setColors(primary, secondary);
    }
}
