package ch.oli4.mobile.drawing;

/**
 * represents a line of a given width between a start and an end point.
 * depending on the cap the line gets round ends (ovals) at one or both points.
 */
public final class ThickLine extends Compound {
    private Point s=null;
    private Point e=null;
    private double w=0;
    private int cap=0;

    /**
     * The rectangle reaches w to each side of the segment, so the drawn line is 2*w wide and the
     * round caps use w as their radius. Start and end must differ; a zero length makes sn infinite
     * and the corners NaN.
     */
    public ThickLine(Point start, Point end, double width, int cap) {
        s=start;
        e=end;
        w=width;
        this.cap=cap;

        double dx=e.x-s.x;
        double dy=e.y-s.y;

        double sn=w/Math.sqrt(dx*dx + dy*dy); // normalize scalar
        // (ix, iy) is perpendicular to the segment with length w. For s=(0,0), e=(4,0), w=1 the
        // corners are (0,1), (4,1), (4,-1), (0,-1).
        double ix=dy*sn; // inverse values
        double iy=dx*sn; // inverse values

        Point d=new Point(s.x-ix,s.y+iy);
        Point ff=new Point(e.x-ix,e.y+iy); //ff to avoid ambiguity
        Point g=new Point(e.x+ix,e.y-iy);
        Point h=new Point(s.x+ix,s.y-iy);
        Polygon p=new Polygon(new Point(),new Point[]{d,ff,g,h});
        // Caps 0 and 16 give flat ends; any value not listed adds no part at all.
        switch (cap) {
            case 0:
            case 16:
                add(p);
                break;
            case 1: // round caps on both ends
                Oval so=new Oval(s,new Point(width,width));
                Oval eo=new Oval(e,new Point(width,width));
                add(p);
                add(so);
                add(eo);
                break;
            case 17: // round cap on the end only
                Oval eo2=new Oval(e,new Point(width,width));
                add(p);
                add(eo2);
                break;
            default:
                break;
        }
        close(); // don't allow further combinations
    }

    Shape interpolate(Shape that, double amount) {
        ThickLine tl=(ThickLine)that;
        // The width blends linearly too: w=2 towards 6 at amount 0.25 gives 3.
        ThickLine ri=new ThickLine(Point.interpolate(s,tl.s,amount),Point.interpolate(e,tl.e,amount),w-(w-tl.w)*amount,cap);
        return ri;
    }
}
