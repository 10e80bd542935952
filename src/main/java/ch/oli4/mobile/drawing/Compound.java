/*
 * Groups child shapes and forwards canvas, color, translate, scale, rotate and paint to each child
 * in insertion order. Children can be added until close is called; after that, add throws an
 * Error. setCanvas reaches only the children present at the time it is called, so any child added
 * later has no canvas until setCanvas runs again.
 */
package ch.oli4.mobile.drawing;

import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;
import platform.ui.graphics.Graphics;

/**
 * a shape made of other shapes.
 * canvas, color, transformations and painting are passed on to all of them.
 */
public class Compound extends Shape {
    protected ObjectList objects=new ObjectArrayList();
    private boolean open=true;

    public Compound() {
        super();
    }

    public final void add(Shape o) {
        if (open) {
            objects.add(o);
        } else {
            throw new Error("grob compound already complete!");
        }
    }

    /**
     * Subclasses call this at the end of their constructor to freeze the child list.
     */
    protected final void close() {
        open=false;
    }

    Shape interpolate(Shape that, double amount) {
        return null;
    }

    protected final void setCanvas(Canvas2 c) {
        super.setCanvas(c);
        for (int i=0;i<objects.size();i++) {
            Shape gob=(Shape)objects.get(i);
            gob.setCanvas(c);
        }
    }

    /**
     * The compound records the color itself and then overwrites every child's color, replacing any
     * colors set on the children one by one.
     */
    public final void setColor(Color c) {
        super.setColor(c);
        for (int i=0;i<objects.size();i++) {
            Shape gob=(Shape)objects.get(i);
            gob.setColor(c);
        }
    }

    /**
     * The compound has no position of its own, so only the children move.
     */
    public void translate(Point v) {
        for (int i=0;i<objects.size();i++) {
            Shape gob=(Shape)objects.get(i);
            gob.translate(v);
        }
    }

    public void scale(Point v) {
        for (int i=0;i<objects.size();i++) {
            Shape gob=(Shape)objects.get(i);
            gob.scale(v);
        }
    }

    /**
     * Each child turns its own points about (0,0), not about any centre of the group.
     */
    public void rotate(double d) {
        for (int i=0;i<objects.size();i++) {
            Shape gob=(Shape)objects.get(i);
            gob.rotate(d);
        }
    }

    /**
     * Children painted later draw over earlier ones. This calls paint rather than draw, so a
     * child's own visible flag is not checked here.
     */
    protected final void paint(Graphics g) {
        for (int i=0;i<objects.size();i++) {
            Shape gob=(Shape)objects.get(i);
            gob.paint(g);
        }
    }

    public String toString() {
        return "compound";
    }
}
