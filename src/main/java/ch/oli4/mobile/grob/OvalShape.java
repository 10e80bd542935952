package ch.oli4.mobile.grob;

import platform.graphics.core.Canvas;

/**
 * Oval shape.
 *
 */
public final class OvalShape extends Shape {
    private Vector2 origin;

    // Geometry.
    private Vector2 radius;
    private int startAngle;
    private int sweepAngle;

    //--------------------------------------------------------------------------------------------
    /**
     * Creates an oval shape with the given origin and radius vectors,
     * starting at the given angle and reaching over the given sweep angle,
     * both in degrees.
     */
    public OvalShape(Vector2 origin, Vector2 radius, int startAngle, int sweepAngle) {
        this.origin = origin;
        this.radius = radius;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    //--------------------------------------------------------------------------------------------
    /**
     * Creates an oval shape with the given origin and radius vectors.
     */
    public OvalShape(Vector2 origin, Vector2 radius) {
        // Start 0 and sweep 360 degrees draw the full ellipse.
        this(origin, radius, 0, 360);
    }

    //--------------------------------------------------------------------------------------------
    final Shape interpolate(Shape endShape, double progress) {
        // The end shape must be an OvalShape or the cast throws. The angles come from this shape
        // and are not blended.
        OvalShape endOvalShape = (OvalShape) endShape;
        return new OvalShape(
                Vector2.lerp(origin, endOvalShape.origin, progress), Vector2.lerp(radius, endOvalShape.radius, progress),
                this.startAngle, this.sweepAngle);
    }

    //--------------------------------------------------------------------------------------------
    public final void translate(Vector2 delta) {
        origin.add(delta);
    }

    //--------------------------------------------------------------------------------------------
    public final void scale(Vector2 factor) {
        origin.multiply(factor);
        radius.multiply(factor);
    }

    //--------------------------------------------------------------------------------------------
    public final void rotate(double factor) {
        origin.rotate(factor);
    }

    //--------------------------------------------------------------------------------------------
    protected final void draw(Canvas canvas) {
        int px = projection.mapX(origin.x, origin.y);
        int py = projection.mapY();
        // Projected radii; the arc calls take the box's top-left corner and its full size, so
        // radius 30 at centre 100 gives a box from 70, 60 wide.
        int prh = projection.mapScaledX(radius.x, radius.y);
        int prv = projection.mapScaledY();

        // The stroke is painted after the fill, so the outline stays visible on top of it.
        if (fill != null) {
            canvas.setColor(fill.toRgb());
            canvas.fillArc(px - prh, py - prv, prh << 1, prv << 1, startAngle, sweepAngle);
        }
        if (stroke != null) {
            canvas.setColor(stroke.toRgb());
            canvas.drawArc(px - prh, py - prv, prh << 1, prv << 1, startAngle, sweepAngle);
        }
    }

    //--------------------------------------------------------------------------------------------
    public final String toString() {
        return "oval orig=" + origin.toString() + " radius=" + radius.toString();
    }
}
