/*
 * A shape that draws nothing, ignores every transform, returns null from interpolate and prints as
 * an empty string.
 */
package ch.oli4.mobile.drawing;

import platform.ui.graphics.Graphics;

public final class EmptyShape extends Shape {

    Shape interpolate(Shape that, double amount) {
        return null;
    }

    public final void translate(Point v) {
    }

    public final void scale(Point v) {
    }

    public final void rotate(double d) {
    }

    protected final void paint(Graphics g) {
    }

    public final String toString() {
        return "";
    }
}
