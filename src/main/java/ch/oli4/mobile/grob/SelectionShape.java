/*
 * Marks a rectangle given by an origin and a size vector. render paints nothing for this shape;
 * drawHighlight instead clips the canvas to the rectangle when called with true. When called with
 * false it widens the clip again and outlines the rectangle if Assets is enabled. Between a call
 * with true and a call with false, drawing is limited to the rectangle.
 */
package ch.oli4.mobile.grob;

import platform.graphics.core.Canvas;

/**
 * Selection shape, used to clip drawing to a highlighted region.
 */
public final class SelectionShape extends Shape {
    private Vector2 origin;
    private Vector2 corner;

    //--------------------------------------------------------------------------------------------
    public SelectionShape(Vector2 origin, Vector2 corner) {
        this.origin = origin;
        this.corner = corner;
    }

    //--------------------------------------------------------------------------------------------
    final Shape interpolate(Shape endShape, double progress) {
        return null;
    }

    //--------------------------------------------------------------------------------------------
    public final void translate(Vector2 delta) {
        origin.add(delta);
    }

    //--------------------------------------------------------------------------------------------
    public final void scale(Vector2 factor) {
        origin.multiply(factor);
        corner.multiply(factor);
    }

    //--------------------------------------------------------------------------------------------
    public final void rotate(double factor) {
    }

    //--------------------------------------------------------------------------------------------
    protected final void draw(Canvas canvas) {
    }

    //--------------------------------------------------------------------------------------------
    public final void drawHighlight(Canvas canvas, boolean enter) {
        // The rectangle grows by one pixel on each side: 1 is subtracted from the corner position
        // and 2 is added to each extent.
        int px = projection.mapUnrotatedX(origin.x, origin.y) - 1;
        int py = projection.mapUnrotatedY() - 1;
        int pw = projection.mapScaledX(corner.x, corner.y) + 2;
        int ph = projection.mapScaledY() + 2;

        if (enter) {
            canvas.clipRect(px, py, pw, ph);
        } else {
            // Leaving resets the clip to a 10000 by 10000 area starting at the canvas corner.
            canvas.clipRect(0, 0, 10000, 10000);
            if (Assets.isEnabled()) {
                canvas.setColor(0xFFFF00);
                canvas.drawRect(px, py, pw, ph);
            }
        }
    }

    //--------------------------------------------------------------------------------------------
    public final String toString() {
        return "";
    }
}
