package ch.oli4.mobile.draw;

import app.ui.toolkit.GraphicsContext;
import ch.oli4.mobile.drawing.Point;

/**
 * A shape in model coordinates, drawn through the ViewTransform it was added to. setColor sets the
 * stroke colour, which fills the shape; setFillColor sets the colour its outline is traced in. A
 * null colour is not drawn.
 */
public abstract class Shape {
    protected ViewTransform view;
    protected Color fillColor;
    protected Color strokeColor;

    void setView(final ViewTransform view) {
        this.view = view;
    }

    abstract Shape interpolate(Shape target, double alpha);

    public abstract void moveTo(Point to);

    public abstract void resize(Point factor);

    public abstract void rotate(double angle);

    public void setColor(final Color color) {
        this.strokeColor = color;
    }

    public void setFillColor(final Color color) {
        this.fillColor = color;
    }

    public final void draw(final GraphicsContext g) {
        paint(g);
    }

    protected abstract void paint(GraphicsContext g);
}
