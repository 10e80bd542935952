package ch.oli4.mobile.draw;

import ch.oli4.mobile.drawing.Point;

/**
 * A blend from one ellipse (or arc) to another: centres, radii, optional start and sweep angle,
 * steps.
 */
public final class GradientEllipse extends BlendShape {

    public GradientEllipse(final Point center, final Point endCenter, final Point radius, final Point endRadius, final int steps) {
        super(new Ellipse(center, radius), new Ellipse(endCenter, endRadius), steps);
    }

    public GradientEllipse(final Point center, final Point endCenter, final Point radius, final Point endRadius, final int startAngle, final int sweepAngle, final int steps) {
        super(new Ellipse(center, radius, startAngle, sweepAngle), new Ellipse(endCenter, endRadius, startAngle, sweepAngle), steps);
    }
}
