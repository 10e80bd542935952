/*
 * Holds the shapes of one drawing and the model-to-screen mapping they share: a point is rotated
 * about (0,0), scaled per axis, then offset. addChild registers a shape and sets its view, and
 * paint draws all shapes only while visible. Each coordinate method returns the x result and
 * leaves y in a shared field. A caller must read the matching y accessor right after, before any
 * other conversion.
 */
package ch.oli4.mobile.draw;

import app.ui.toolkit.GraphicsContext;
import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;

import java.util.Enumeration;

public final class ViewTransform {
    private ObjectList children;
    private Selection selected;
    private double offsetX;
    private double offsetY;
    private double scaleX;
    private double scaleY;
    private double cosAngle;
    private double sinAngle;
    private double lastX;
    private double lastY;
    private boolean visible;

    public ViewTransform() {
        this.selected = null;
        this.offsetX = 0;
        this.offsetY = 0;
        this.scaleX = 1.0;
        this.scaleY = 1.0;
        this.cosAngle = 1.0;
        this.sinAngle = 0.0;
        this.visible = true;
        this.children = new ObjectArrayList();
    }

    public final void addChild(final Shape shape) {
        this.children.add(shape);
        shape.setView(this);
    }

    public final void paint(final GraphicsContext g) {
        if (this.visible) {
            final Enumeration e = this.children.elements();
            while (e.hasMoreElements()) {
                ((Shape)e.nextElement()).draw(g);
            }
        }
    }

    /**
     * Example: no rotation, scale 2 and offset (10,10) turn (3,4) into x 16 and leave 18 for
     * lastYValue. The int cast truncates toward zero.
     */
    final int transformX(final double x, final double y) {
        this.lastX = x * this.cosAngle - y * this.sinAngle;
        this.lastY = x * this.sinAngle + y * this.cosAngle;
        this.lastX = this.lastX * this.scaleX + this.offsetX;
        this.lastY = this.lastY * this.scaleY + this.offsetY;
        return (int)this.lastX;
    }

    final int lastYValue() {
        return (int)this.lastY;
    }

    /**
     * Applies scale and offset without rotation; pair it with lastScaledY.
     */
    final int scaleX(final double x, final double y) {
        this.lastX = x * this.scaleX + this.offsetX;
        this.lastY = y * this.scaleY + this.offsetY;
        return (int)this.lastX;
    }

    final int lastScaledY() {
        return (int)this.lastY;
    }

    /**
     * Applies scale only, with no offset or rotation, for sizes rather than positions. Every y
     * accessor reads the same field, so any of them works after it.
     */
    final int scaleBoth(final double x, final double y) {
        this.lastX = this.scaleX * x;
        this.lastY = this.scaleY * y;
        return (int)this.lastX;
    }

    final int lastScaledOnly() {
        return (int)this.lastY;
    }

    public final void setOffset(final double dx, final double dy) {
        this.offsetX = dx;
        this.offsetY = dy;
    }

    public final void setScale(final double sx, final double sy) {
        this.scaleX = sx;
        this.scaleY = sy;
    }

    /**
     * The sine is stored negated, so transformX turns points by minus the given degrees in the
     * usual x-right, y-up sense. At 90, (1,0) maps to about (0,-1) before scaling.
     */
    public final void setRotation(final double degrees) {
        this.cosAngle = Math.cos(Math.toRadians(degrees));
        this.sinAngle = -Math.sin(Math.toRadians(degrees));
    }

    public final String toString() {
        final StringBuffer sb = new StringBuffer();
        final Enumeration e = this.children.elements();
        while (e.hasMoreElements()) {
            sb.append(e.nextElement().toString());
            sb.append("\n");
        }
        return sb.toString();
    }
}
