/*
 * Holds an ordered list of shapes, registers itself with each added shape, and paints them in
 * insertion order while enabled. Shapes map their coordinates by calling transformToX (rotate,
 * then scale, then offset) or scaleToX (scale only), which store both results in the shared tx/ty
 * fields and return x. The matching transformedY or scaledY call then reads y, so it has to come
 * before any other transform call on this canvas.
 */
package ch.oli4.mobile.drawing;

import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;
import platform.ui.graphics.Graphics;

import java.util.Enumeration;

/**
 * canvas, represents an entire picture, can have an offset, scale and rotation
 */
public final class Canvas2 {
    private ObjectList objects=null;
    private EmptyShape target=null;

    private double offsetX=0;
    private double offsetY=0;
    private double xScale=1;
    private double yScale=1;
    private double rotCos=1;
    private double rotSin=0;

    // results of the last transformation
    private double tx=0;
    private double ty=0;

    private boolean enabled=true;

    public Canvas2() {
        objects=new ObjectArrayList();
    }

    public final void add(Shape s) {
        objects.add(s);
        s.setCanvas(this);
    }

    public final void paint(Graphics g) {
        if (enabled) {
            for (Enumeration e=objects.elements();e.hasMoreElements();) {
                Shape gob=(Shape)e.nextElement();
                gob.draw(g);
            }
        }
    }

    /**
     * Worked example with rotation 0, scale (2,2) and offset (10,5): (3,4) becomes (6,8) and then
     * (16,13), so this returns 16 and leaves 13 for transformedY; the int cast truncates toward
     * zero.
     */
    final int transformToX(double x, double y) {
        tx=x*rotCos-y*rotSin;
        ty=x*rotSin+y*rotCos;
        tx*=xScale;
        ty*=yScale;
        tx+=offsetX;
        ty+=offsetY;
        return (int)tx;
    }

    /**
     * Reads whatever ty the latest transformToX or scaleToX call left, so it only makes sense
     * right after one of them.
     */
    final int transformedY() {
        return (int)ty;
    }

    /**
     * Skips rotation and offset, so it suits sizes such as radii or widths; for example, scale
     * (2,3) maps (10,5) to 20 and leaves 15 in ty.
     */
    final int scaleToX(double x, double y) {
        tx=x*xScale;
        ty=y*yScale;
        return (int)tx;
    }

    final int scaledY() {
        return (int)ty;
    }

    public final void setOffset(double x, double y) {
        offsetX=x;
        offsetY=y;
    }

    public final void setScale(double x, double y) {
        xScale=x;
        yScale=y;
    }

    /**
     * The sine is stored negated, so 90 degrees maps (1,0) to roughly (0,-1) in transformToX, the
     * same convention as Point.rotate.
     */
    public final void setRotation(double clockwiseDegrees) {
        rotCos=Math.cos(Math.toRadians(clockwiseDegrees));
        rotSin=-Math.sin(Math.toRadians(clockwiseDegrees));
    }

    /**
     * Writes one line per shape, each ending in a newline; an empty canvas gives an empty string.
     */
    public final String toString() {
        StringBuffer sb=new StringBuffer();
        for (Enumeration e=objects.elements();e.hasMoreElements();) {
            Shape gob=(Shape)e.nextElement();
            sb.append(gob.toString());
            sb.append("\n");
        }
        return sb.toString();
    }
}
