package ch.oli4.mobile.draw;

import ch.oli4.mobile.drawing.Point;

/**
 * A star of the given number of points around a centre: one arm per point, from the centre out
 * to the outer radius, its sides meeting the inner radius half a step to each side.
 */
public final class Star extends CompoundShape {

    public Star(final Point center, final double innerRadius, final double outerRadius, final int points) {
        final double step = 360.0 / points;
        for (int i = 0; i < points; ++i) {
            final Point tip = new Point(outerRadius, 0);
            tip.rotate(i * step);
            final Point left = new Point(innerRadius, 0);
            left.rotate(i * step - step / 2);
            final Point right = new Point(innerRadius, 0);
            right.rotate(i * step + step / 2);
            addShape(new PolygonShape(new Point(center), new Point[] { new Point(), left, tip, right }));
        }
        pack();
    }
}
