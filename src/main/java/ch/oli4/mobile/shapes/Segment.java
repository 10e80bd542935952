package ch.oli4.mobile.shapes;

/**
 * A line with some width, built as a polygon with optional round caps.
 */
public final class Segment extends CompoundShape
{
	// the begin point
	private Point a;

	// the end point
	private Point b;

	// the line width
	private double w;

	// flags for caps
	private int cap;

	/**
	 * Create a segment with initial point and flags to decorate this line-piece.
	 *
	 * @param a the starting point
	 * @param b the ending point
	 * @param width the requested width
	 * @param cap 0x0 or 0x10: plain, 0x1: round caps at both ends, 0x11: round cap at the end, other values add nothing
	 */
	public Segment(Point a, Point b, double width, int cap)
	{
		// initialize the vars
		this.a = a;
		this.b = b;
		this.w = width;
		this.cap = cap;

		// find the line length
		double dX = b.x - a.x;
		double dY = b.y - a.y;
		// Points a and b must differ. Equal points give a length of 0 and an infinite or NaN width
		// offset.
		double lineW = Math.sqrt(dX * dX + dY * dY);

		// find the relative width
		double relW = width / lineW;

		// scale it down
		double wX = dY * relW;
		// (wX, wY) is perpendicular to the line and has length width, so the body is 2·width
		// thick. Example: from (0,0) to (3,4) with width 1 gives the offset (0.8, 0.6).
		double wY = dX * relW;

		// the stroke body as a quad
		Polygon line = new Polygon(new Point(), new Point[] { new Point(a.x - wX, a.y + wY), new Point(b.x + -wX, b.y + wY),
		        new Point(b.x + wX, b.y - wY), new Point(a.x + wX, a.y - wY) });

		// create the decoration
		switch (cap)
		{
		// flat
		case (0x0):
		// A cap value outside the four cases adds no child at all, not even the body.
		case (0x10):
			addChild(line);
			break;

			// round
		case (0x1):
			// A cap radius of width matches half of the 2·width body thickness.
			Oval ca = new Oval(a, new Point(width, width));
			Oval cb = new Oval(b, new Point(width, width));
			addChild(line);
			addChild(ca);
			addChild(cb);
			break;

		// round end
		case (0x11):
			Oval cc = new Oval(b, new Point(width, width));
			addChild(line);
			addChild(cc);
			break;
		}

		// no further children
		close();
	}

	// ____________________________ encapsulation ____________________________

	/**
	 * Tween into another segment.
	 *
	 * @param other the incoming shape
	 * @param alpha the tween-factor
	 * @return the tween segment
	 */
	final Shape interpolate(Shape other, double alpha)
	{
		Segment pathB = (Segment) other;
		// Only the ends and the width are tweened. The cap comes from this segment, and other must
		// be a Segment or the cast throws.
		return new Segment(Point.lerp(a, pathB.a, alpha), Point.lerp(b, pathB.b, alpha), w - (w - pathB.w) * alpha, cap);
	}
}
