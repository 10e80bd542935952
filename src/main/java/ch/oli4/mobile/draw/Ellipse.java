/*
 * Draws an ellipse or arc from a centre and two radii: paint maps the centre through the view,
 * scales the radii, then fills and traces the arc in its bounding box. interpolate moves centre
 * and radii toward another ellipse for blends, while moveTo, resize and rotate change the centre,
 * and resize the radii too.
 */
package ch.oli4.mobile.draw;

import app.ui.toolkit.GraphicsContext;
import ch.oli4.mobile.drawing.Point;

/**
 * An ellipse or an arc of one (angles in degrees) around a centre with x and y radii. The stroke
 * colour fills it, the fill colour traces it.
 */
public final class Ellipse extends Shape {
    private Point center;
    private Point radius;
    private int startAngle;
    private int sweepAngle;

    public Ellipse(final Point center, final Point radius, final int startAngle, final int sweepAngle) {
        this.center = center;
        this.radius = radius;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public Ellipse(final Point center, final Point radius) {
        this(center, radius, 0, 360);
    }

    final Shape interpolate(final Shape target, final double alpha) {
        final Ellipse other = (Ellipse)target;
        // target must be an Ellipse or the cast throws; the new ellipse takes this one's start and
        // sweep angles, and the angles of target are not used.
        return new Ellipse(Point.interpolate(center, other.center, alpha), Point.interpolate(radius, other.radius, alpha), startAngle, sweepAngle);
    }

    public final void moveTo(final Point to) {
        center.add(to);
    }

    public final void resize(final Point factor) {
        center.multiply(factor);
        radius.multiply(factor);
    }

    /**
     * Only the centre turns about (0,0); the arc's angles stay.
     */
    public final void rotate(final double angle) {
        center.rotate(angle);
    }

    protected final void paint(final GraphicsContext g) {
        final int x = view.transformX(center.x, center.y);
        // The y coordinate is read from the view right after transformX of the same centre, and
        // the second radius likewise right after scaleBoth; each pair is kept together here.
        final int y = view.lastYValue();
        final int rx = view.scaleBoth(radius.x, radius.y);
        final int ry = view.lastScaledOnly();
        if (strokeColor != null) {
            g.setColor(strokeColor.toRgb());
            // The box is centred on the mapped centre: rx=10 gives a left edge at x-10 and a width
            // of 20.
            g.fillArc(x - rx, y - ry, rx << 1, ry << 1, startAngle, sweepAngle);
        }
        if (fillColor != null) {
            g.setColor(fillColor.toRgb());
            g.drawArc(x - rx, y - ry, rx << 1, ry << 1, startAngle, sweepAngle);
        }
    }

    public final String toString() {
        return "ellipse center=" + center.toString() + " radius=" + radius.toString();
    }
}
