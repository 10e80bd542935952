/*
 * Draws a polygon whose points are offsets from an origin: paint adds each point to the origin,
 * maps it through the view, then fills the result as a triangle fan and traces its closed outline.
 * interpolate builds a polygon part way to another one point by point, and resize and rotate apply
 * to the origin and every point alike.
 */
package ch.oli4.mobile.draw;

import app.ui.toolkit.GraphicsContext;
import ch.oli4.mobile.drawing.Point;

/**
 * A polygon of points relative to its origin (a null origin is (0,0)). The stroke colour fills it
 * as a fan of triangles from the first point; the fill colour traces its edges.
 */
public final class PolygonShape extends Shape {
    private Point origin;
    private Point[] points;

    public PolygonShape(final Point origin, final Point[] points) {
        this.origin = origin == null ? new Point() : origin;
        this.points = points;
    }

    final Shape interpolate(final Shape target, final double alpha) {
        final PolygonShape other = (PolygonShape)target;
        final Point[] p = new Point[points.length];
        for (int i = 0; i < p.length; ++i) {
            // target must be a PolygonShape with at least as many points as this one, or the cast
            // or the index throws.
            p[i] = Point.interpolate(points[i], other.points[i], alpha);
        }
        return new PolygonShape(Point.interpolate(origin, other.origin, alpha), p);
    }

    public final void moveTo(final Point to) {
        origin.add(to);
    }

    public final void resize(final Point factor) {
        origin.multiply(factor);
        for (int i = 0; i < points.length; ++i) {
            points[i].multiply(factor);
        }
    }

    public final void rotate(final double angle) {
        origin.rotate(angle);
        for (int i = 0; i < points.length; ++i) {
            points[i].rotate(angle);
        }
    }

    protected final void paint(final GraphicsContext g) {
        final int n = points.length;
        final int[] xs = new int[n];
        final int[] ys = new int[n];
        for (int i = 0; i < n; ++i) {
            xs[i] = view.transformX(origin.x + points[i].x, origin.y + points[i].y);
            ys[i] = view.lastYValue();
        }
        if (strokeColor != null) {
            g.setColor(strokeColor.toRgb());
            // Four points give triangles (0,1,2) and (0,2,3); fewer than three points give none.
            for (int i = 1; i < n - 1; ++i) {
                g.fillTriangle(xs[0], ys[0], xs[i], ys[i], xs[i + 1], ys[i + 1]);
            }
        }
        if (fillColor != null) {
            g.setColor(fillColor.toRgb());
            for (int i = 0; i < n; ++i) {
                // (i + 1) % n wraps the last edge back to point 0, closing the outline.
                g.drawLine(xs[i], ys[i], xs[(i + 1) % n], ys[(i + 1) % n]);
            }
        }
    }

    public final String toString() {
        return "polygon orig=" + origin.toString() + " points=" + points.length;
    }
}
