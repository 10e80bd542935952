/*
 * Holds a polygon as point offsets from a shared origin. translate moves only the origin, while
 * scale and rotate change the origin and every point. interpolate blends the origin and the points
 * pairwise into a new polygon. draw fills triangles fanned from the first point in the stroke
 * colour, then outlines the closed edge loop in the fill colour, and each step runs only when its
 * colour is set.
 */
package ch.oli4.mobile.grob;

import platform.graphics.core.Canvas;

/**
 * Colored polygon shape.
 *
 */
public final class PolygonShape extends Shape {
    private Vector2 origin;

    // Geometry.
    private Vector2[] points;

    //--------------------------------------------------------------------------------------------
    /**
     * Creates a polygon that translates through the given vectors from its origin.
     */
    public PolygonShape(Vector2 origin, Vector2[] points) {
        // A null origin is replaced by a new Vector2, so translate and scale have an object to
        // change.
        if (origin == null) {
            this.origin = new Vector2();
        } else {
            this.origin = origin;
        }
        this.points = points;
    }

    //--------------------------------------------------------------------------------------------
    final Shape interpolate(Shape endShape, double progress) {
        // The end shape must be a PolygonShape with at least as many points as this one; otherwise
        // the cast or the read of endPolygonShape.points[i] throws.
        PolygonShape endPolygonShape = (PolygonShape) endShape;
        Vector2 interpOrigin =
                Vector2.lerp(origin, endPolygonShape.origin, progress);
        Vector2[] interpPoints = new Vector2[points.length];
        for (int i = 0; i < interpPoints.length; ++i) {
            // Each point is lerped against the point at the same index, so the point order must
            // match between the two shapes.
            interpPoints[i] = Vector2.lerp(
                    points[i], endPolygonShape.points[i], progress);
        }
        return new PolygonShape(interpOrigin, interpPoints);
    }

    //--------------------------------------------------------------------------------------------
    public final void translate(Vector2 delta) {
        origin.add(delta);
    }

    //--------------------------------------------------------------------------------------------
    public final void scale(Vector2 factor) {
        origin.multiply(factor);
        // Points are scaled in place, and because the constructor stores the array as given, the
        // caller's Vector2 objects change too.
        for (int i = 0; i < points.length; ++i)
            points[i].multiply(factor);
    }

    //--------------------------------------------------------------------------------------------
    public final void rotate(double factor) {
        origin.rotate(factor);
        for (int i = 0; i < points.length; ++i)
            points[i].rotate(factor);
    }

    //--------------------------------------------------------------------------------------------
    protected final void draw(Canvas canvas) {
        // Java evaluates arguments left to right, so each projection.mapY() below directly follows
        // the mapX call for the same point.
        int px, py;

        if (stroke != null) {
            canvas.setColor(stroke.toRgb());

            // Fan-fill them.
            px = projection.mapX(origin.x + points[0].x, origin.y + points[0].y);
            py = projection.mapY();
            // Fan triangulation: n points give n - 2 triangles (0, i+1, i+2), so 4 points give
            // (0,1,2) and (0,2,3). Fewer than 3 points draw no triangle here, but points[0] is
            // still read, so the array must not be empty.
            for (int i = 0; i < points.length - 2; ++i) {
                canvas.fillTriangle(
                        px, py,
                        projection.mapX(origin.x + points[i + 1].x, origin.y + points[i + 1].y), projection.mapY(),
                        projection.mapX(origin.x + points[i + 2].x, origin.y + points[i + 2].y), projection.mapY());
            }
        }

        // Draw the outline.
        if (fill != null) {
            canvas.setColor(fill.toRgb());

            int last = points.length - 1;

            // Draws each edge between neighbouring points, then the closing edge from the first
            // point to the last; 3 points give the edges 0-1, 1-2 and 0-2.
            for (int i = 0; i < last; ++i) {
                canvas.drawLine(
                        projection.mapX(origin.x + points[i].x, origin.y + points[i].y), projection.mapY(),
                        projection.mapX(origin.x + points[i + 1].x, origin.y + points[i + 1].y), projection.mapY());
            }
            canvas.drawLine(
                    projection.mapX(origin.x + points[0].x, origin.y + points[0].y), projection.mapY(),
                    projection.mapX(origin.x + points[last].x, origin.y + points[last].y), projection.mapY());
        }
    }

    //--------------------------------------------------------------------------------------------
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("polygon o=");
        buffer.append(origin.toString());
        buffer.append(" p[]=");
        for (int i = 0; i < points.length; ++i) {
            buffer.append(points[i].toString());
            buffer.append(" ");
        }
        return buffer.toString();
    }
}
