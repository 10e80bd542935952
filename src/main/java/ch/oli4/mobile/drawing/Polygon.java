/*
 * A polygon whose vertices are relative to an origin. Translate moves only the origin; scale and
 * rotate apply to the origin and to every vertex, so the absolute shape stays consistent. Paint
 * fills the polygon as a fan of triangles mapped through the canvas transform.
 */
package ch.oli4.mobile.drawing;

import platform.ui.graphics.Graphics;

public final class Polygon extends Shape {
    private Point origin=null;
    private Point[] points=null;

    public Polygon(Point origin,Point[] points) {
        // A null origin is replaced by a new (0,0), so translate and the other transforms never
        // meet null.
        if (origin==null) {     // null = absolute points
            this.origin=new Point();
        } else {
            this.origin=origin;
        }
        this.points=points;
    }

    /**
     * That must be a Polygon with at least as many points; every point of the result is new, so
     * neither source is changed.
     */
    Shape interpolate(Shape that, double amount) {
        Polygon tl=(Polygon)that;
        Point o=Point.interpolate(origin,tl.origin,amount);
        Point[] ps=new Point[points.length];
        for (int i=0;i<points.length;i++) {
            ps[i]=Point.interpolate(points[i],tl.points[i],amount);
        }
        Polygon ri=new Polygon(o,ps);
        return ri;
    }

    /**
     * The vertices are relative, so moving the origin moves the whole shape.
     */
    public final void translate(Point v) {
        origin.add(v);
    }

    public final void scale(Point v) {
        origin.multiply(v);
        for (int i=0;i<points.length;i++) {
            points[i].multiply(v);
        }
    }

    public final void rotate(double d) {
        origin.rotate(d);
        for (int i=0;i<points.length;i++) {
            points[i].rotate(d);
        }
    }

    // filled as a fan of triangles starting at the first point
    protected final void paint(Graphics g) {
        // With n vertices there are n-2 triangles; for 4 points these are (0,1,2) and (0,2,3).
        // This covers convex shapes correctly. With fewer than 3 points no triangle is drawn, but
        // points[0] is still read, so an empty array throws.
        if (color!=null) {
            g.setColor(color.toRgb());
            // The first vertex is shared by every triangle, so it is transformed only once.
            int axp=canvas.transformToX(origin.x+points[0].x,origin.y+points[0].y);
            int ayp=canvas.transformedY();
            for (int i=0;i<points.length-2;i++) {
                int bxp=canvas.transformToX(origin.x+points[i+1].x,origin.y+points[i+1].y);
                int byp=canvas.transformedY();
                int cxp=canvas.transformToX(origin.x+points[i+2].x,origin.y+points[i+2].y);
                int cyp=canvas.transformedY();
                g.fillTriangle(axp,ayp,bxp,byp,cxp,cyp);
            }
        }
    }

    public final String toString() {
        StringBuffer sb=new StringBuffer();
        sb.append("polygon o=");
        sb.append(origin.toString());
        sb.append(" p[]=");
        for (int i=0;i<points.length;i++) {
            sb.append(points[i].toString());
            sb.append(" ");
        }
        return sb.toString();
    }
}
