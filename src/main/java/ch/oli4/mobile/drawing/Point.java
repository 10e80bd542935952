/*
 * A mutable 2D point: add, subtract, scaleBy and multiply change it in place and return it for
 * chaining, while interpolate returns a new point. The shapes shown store the Points they are
 * given without copying, so moving one shape's point moves every holder of that instance.
 */
package ch.oli4.mobile.drawing;

/**
 * a simple cartesian point that we use to move around on the canvas
 */
public final class Point {
    public double x=0;
    public double y=0;

    public Point() {
        x=0;
        y=0;
    }

    public Point(Point p) { // copy constructor
        x=p.x;
        y=p.y;
    }

    public Point(double x, double y) {
        this.x=x;
        this.y=y;
    }

    public final Point add(Point p) {
        x+=p.x;
        y+=p.y;
        return this;
    }

    public final Point subtract(Point p) {
        x-=p.x;
        y-=p.y;
        return this;
    }

    public final Point scaleBy(double k) {
        x*=k;
        y*=k;
        return this;
    }

    public final Point multiply(Point p) {
        x*=p.x;
        y*=p.y;
        return this;
    }

    /**
     * Worked example: a=(0,0), b=(10,20) and amount 0.25 give (2.5,5). The inputs are left
     * unchanged because b is copied first.
     */
    public static Point interpolate(Point a, Point b, double amount) {
        Point ar=new Point(b);
        ar.subtract(a); // Point interpolation is the same as ( (b-a)*amount )+a
        ar.scaleBy(amount);
        ar.add(a);
        return ar;
    }

    /**
     * Turns the point about (0,0) by d degrees with a negated sine; 90 maps (1,0) to about (0,-1).
     */
    public final void rotate(double d) {
        double cos=Math.cos(Math.toRadians(d));
        double sin=-Math.sin(Math.toRadians(d));
        double nx=x*cos-y*sin;
        double ny=x*sin+y*cos;
        x=nx;
        y=ny;
    }

    public final String toString() {
        return "("+x+", "+y+")";
    }
}
