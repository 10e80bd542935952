/*
 * Groups shapes into one: parts are collected by addShape until pack() closes the list, then
 * setView, setColor and setFillColor store the value on the compound and forward it to each part,
 * while moveTo, resize and rotate act on the parts alone. paint draws the parts through their draw
 * method in list order, so later parts cover earlier ones.
 */
package ch.oli4.mobile.draw;

import app.ui.toolkit.GraphicsContext;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;

/**
 * A shape made of parts, drawn in the order they were added. Colours, view and moves are passed
 * on to every part.
 */
public class CompoundShape extends Shape {
    protected ObjectList parts = new ObjectArrayList();
    private boolean packed = false;

    public CompoundShape() {
    }

    /**
     * After pack() no part may be added.
     */
    public final void addShape(final Shape shape) {
        // Throws an Error rather than an Exception, so a catch of Exception does not stop it.
        if (packed) {
            throw new Error("compound shape already packed");
        }
        parts.add(shape);
    }

    protected final void pack() {
        packed = true;
    }

    Shape interpolate(final Shape target, final double alpha) {
        return null;
    }

    final void setView(final ViewTransform view) {
        super.setView(view);
        // Only parts already in the list get the view; a part added after this call keeps whatever
        // view it had.
        for (int n = parts.size(), i = 0; i < n; ++i) {
            ((Shape)parts.get(i)).setView(view);
        }
    }

    public void setColor(final Color color) {
        super.setColor(color);
        // Each part's stroke colour is overwritten, so calling this on a BlendShape replaces the
        // per-part blend that setColors gave.
        for (int n = parts.size(), i = 0; i < n; ++i) {
            ((Shape)parts.get(i)).setColor(color);
        }
    }

    public void setFillColor(final Color color) {
        super.setFillColor(color);
        for (int n = parts.size(), i = 0; i < n; ++i) {
            ((Shape)parts.get(i)).setFillColor(color);
        }
    }

    public void moveTo(final Point to) {
        for (int n = parts.size(), i = 0; i < n; ++i) {
            ((Shape)parts.get(i)).moveTo(to);
        }
    }

    public void resize(final Point factor) {
        for (int n = parts.size(), i = 0; i < n; ++i) {
            ((Shape)parts.get(i)).resize(factor);
        }
    }

    public void rotate(final double angle) {
        for (int n = parts.size(), i = 0; i < n; ++i) {
            ((Shape)parts.get(i)).rotate(angle);
        }
    }

    protected void paint(final GraphicsContext g) {
        for (int n = parts.size(), i = 0; i < n; ++i) {
            ((Shape)parts.get(i)).draw(g);
        }
    }

    public String toString() {
        return "compound parts=" + parts.size();
    }
}
