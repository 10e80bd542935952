package ch.oli4.mobile.drawing;

import platform.ui.graphics.Graphics;

public abstract class Shape {
    /**
     * With no color set, Oval and Polygon draw nothing.
     */
    protected Color color;
    protected Canvas2 canvas;
    private boolean visible=true;

    abstract Shape interpolate(Shape that, double amount);

    public void setColor(Color c) {
        // set a new color. the way the shape interprets this color
        // determines where on it it is used.
        color=c;
    }

    void setCanvas(Canvas2 c) {
        canvas=c;
    }

    public abstract void translate(Point p);

    public abstract void scale(Point p);

    public abstract void rotate(double d);

    /**
     * paint uses canvas, so the shape must already be on a Canvas2, directly or through a
     * compound.
     */
    public final void draw(Graphics g) {
        if (visible) {
            paint(g);
        }
    }

    protected abstract void paint(Graphics g);
}
