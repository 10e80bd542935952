/*
 * Base for the drawable shapes: it holds the fill and stroke colours and the Scene that subclasses
 * project their coordinates through. It leaves geometry changes, interpolation and drawing to the
 * subclasses. render is the public entry point and calls draw only while visible is true.
 */
package ch.oli4.mobile.grob;

import platform.graphics.core.Canvas;

/**
 * Abstract shape.
 *
 */
public abstract class Shape {
    // Appearance.
    protected Color fill;
    protected Color stroke;

    // Rendering.
    protected Scene projection;
    /**
     * Starts true and is only read in render, which skips draw while it is false.
     */
    private boolean visible = true;

    //--------------------------------------------------------------------------------------------
    abstract Shape interpolate(Shape endShape, double progress);

    //--------------------------------------------------------------------------------------------
    public void setFill(Color fill) {
        this.fill = fill;
    }

    //-----------------------------------------------------------------------------------
    public void setStroke(Color stroke) {
        this.stroke = stroke;
    }

    //--------------------------------------------------------------------------------------------
    void setProjection(Scene scene) {
        // The image, oval, polygon and selection shapes read projection when drawing, with no null
        // check, so this must run before they draw.
        this.projection = scene;
    }

    //--------------------------------------------------------------------------------------------
    public abstract void translate(Vector2 delta);

    //--------------------------------------------------------------------------------------------
    public abstract void scale(Vector2 factor);

    //--------------------------------------------------------------------------------------------
    public abstract void rotate(double factor);

    //--------------------------------------------------------------------------------------------
    public final void render(Canvas canvas) {
        if (visible)
            draw(canvas);
    }

    //--------------------------------------------------------------------------------------------
    protected abstract void draw(Canvas canvas);
}
