/*
 * Approximates a ring or arc band between an outer and an inner radius with four-cornered
 * PolygonShapes, one per segment. It can also blend two rings into an intermediate one.
 */
package ch.oli4.mobile.draw;

import ch.oli4.mobile.drawing.Point;

public final class RingShape extends CompoundShape {
    private Point start;
    private Point center;
    private Point outer;
    private Point inner;
    private double startAngle;
    private double sweepAngle;
    private int segments;

    public RingShape(final Point start, final Point center, final Point outer, final Point inner, final double startAngle, final double sweepAngle, final int segments) {
        this.start = start;
        this.center = center;
        this.outer = outer;
        this.inner = inner;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.segments = segments;
        // Inner corners are shifted by center minus start and outer corners are not, so moving the
        // center relative to start offsets only the inner edge.
        final Point reference = new Point(center);
        reference.subtract(start);
        // Each segment covers an equal share of the sweep; 360 over 12 segments gives 30 per quad.
        // With zero segments the loop adds nothing.
        final double segment = sweepAngle / segments;
        for (int i = 0; i < segments; ++i) {
            final double beta = startAngle + i * segment;
            // Only the x components of outer and inner are used, as radii. Each corner is a point
            // at that distance from zero, rotated by the segment's start or end angle.
            final Point o1 = new Point(outer.x, 0.0);
            o1.rotate(beta);
            final Point o2 = new Point(outer.x, 0.0);
            o2.rotate(beta + segment);
            final Point i2 = new Point(inner.x, 0.0);
            i2.rotate(beta + segment);
            i2.add(reference);
            final Point i3 = new Point(inner.x, 0.0);
            i3.rotate(beta);
            i3.add(reference);
            this.addShape(new PolygonShape(new Point(start), new Point[] { o1, o2, i2, i3 }));
        }
        this.pack();
    }

    public RingShape(final Point start, final Point center, final Point outer, final Point inner, final int segments) {
        this(start, center, outer, inner, 0.0, 360.0, segments);
    }

    final Shape interpolate(final Shape target, final double alpha) {
        // target must be a RingShape. The four points are blended by alpha, while the angles and
        // segment count come from this ring.
        final RingShape other = (RingShape)target;
        return new RingShape(Point.interpolate(this.start, other.start, alpha), Point.interpolate(this.center, other.center, alpha), Point.interpolate(this.outer, other.outer, alpha), Point.interpolate(this.inner, other.inner, alpha), this.startAngle, this.sweepAngle, this.segments);
    }
}
