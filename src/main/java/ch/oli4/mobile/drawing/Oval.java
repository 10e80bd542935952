/*
 * Fills an elliptical arc around a center with per-axis radii. Scale multiplies both the center
 * and the radii, while rotate moves only the center, so the axes stay aligned with the screen.
 * Paint maps the center through the full canvas transform and the radii through scale only, then
 * fills the bounding box of twice the radii.
 */
package ch.oli4.mobile.drawing;

import platform.ui.graphics.Graphics;

public final class Oval extends Shape {
    private Point center=null;
    private Point radius=null;
    private int startAngle=0;
    private int sweepAngle=0;

    public Oval(Point center, Point radius, int startAngle, int sweepAngle) {
        this.center=center;
        this.radius=radius;
        this.startAngle=startAngle;
        this.sweepAngle=sweepAngle;
    }

    /**
     * The angles 0 and 360 make a full ellipse.
     */
    public Oval(Point center,Point radius) {
        this (center,radius,0,360);
    }

    /**
     * That must be an Oval, because of the cast. Center and radius are blended, and this oval's
     * own angles are kept.
     */
    Shape interpolate(Shape that, double amount) {
        Oval tl=(Oval)that;
        Oval ri=new Oval(Point.interpolate(center,tl.center,amount),Point.interpolate(radius,tl.radius,amount),startAngle,sweepAngle);
        return ri;
    }

    public final void translate(Point v) {
        center.add(v);
    }

    public final void scale(Point v) {
        center.multiply(v);
        radius.multiply(v);
    }

    public final void rotate(double d) {
        center.rotate(d);
    }

    protected final void paint(Graphics g) {
        int x= canvas.transformToX(center.x,center.y);
        int y= canvas.transformedY();
        int width= canvas.scaleToX(radius.x,radius.y);
        int height= canvas.scaledY();

        // Without a color nothing is drawn.
        if (color!=null) {
            g.setColor(color.toRgb());
            // Worked example: center (50,40) and radius (10,5) give a box at (40,35) of size
            // 20x10.
            g.fillArc(x-width,y-height,width<<1,height<<1,startAngle,sweepAngle);
        }
    }

    public final String toString() {
        return "oval orig="+center.toString()+" radius="+radius.toString();
    }
}
