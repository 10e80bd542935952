package ch.oli4.mobile.shapes;

/**
 * A band of polygon sections around a center.
 */
public final class ArcBand extends CompoundShape
{
	// the center of the arcband
	private Point center;

	// the point whose offset to the center moves the second corner pair
	private Point a;

	// the radius of the first corner pair (x used)
	private Point b;

	// the radius of the second corner pair (x used)
	private Point w;

	// the starting angle
	private double startAngle;

	// the angle spanned by all sections
	private double endAngle;

	// the number of sections
	private int step;

	/**
	 * Create an arc-band from a given center, offset point, radii and angles.
	 *
	 * @param center the rotation center
	 * @param a the offset point
	 * @param b the first radius
	 * @param w the second radius
	 * @param startAngle the starting angle
	 * @param endAngle the angle spanned
	 * @param step the number of sections
	 */
	public ArcBand(Point center, Point a, Point b, Point w, double startAngle, double endAngle, int step)
	{
		// initialize the vars
		this.center = center;
		this.a = a;
		this.b = b;
		this.w = w;
		this.startAngle = startAngle;
		this.endAngle = endAngle;
		this.step = step;

		// the moved center
		Point oC = new Point(a);
		// oC = a − center. This offset moves only the outer corners p3 and p4.
		oC.subtract(center);

		// calculate the arc-section
		double deltaAngle = endAngle / step;

		// calculate all fields
		for (int i = 0; i < step; i++)
		{
			// the processed angle
			double angle = startAngle + i * deltaAngle;

			// the four corners of this section
			Point p1 = new Point(b.x, 0.0);
			// The inner corners p1 and p2 get no offset. They lie on radius b.x around the polygon
			// origin.
			p1.rotate(angle);

			Point p2 = new Point(b.x, 0.0);
			p2.rotate(angle + deltaAngle);

			Point p3 = new Point(w.x, 0.0);
			p3.rotate(angle + deltaAngle);
			p3.add(oC);

			Point p4 = new Point(w.x, 0.0);
			p4.rotate(angle);
			p4.add(oC);

			// The origin is a copy, so moving the polygon leaves the center field untouched.
			Polygon section = new Polygon(new Point(center), new Point[] { p1, p2, p3, p4 });
			addChild(section);
		}

		// no further children
		close();
	}

	// ____________________________ encapsulation ____________________________

	/**
	 * Tween into another arc-band.
	 *
	 * @param other the incoming shape
	 * @param alpha the tween-factor
	 * @return the tween arc-band
	 */
	final Shape interpolate(Shape other, double alpha)
	{
		// algebraic tween
		ArcBand pathB = (ArcBand) other;
		// Only the points are tweened. The angles and the section count come from this band, and
		// other must be an ArcBand.
		return new ArcBand(Point.lerp(center, pathB.center, alpha), Point.lerp(a, pathB.a, alpha), Point.lerp(b, pathB.b, alpha),
		        Point.lerp(w, pathB.w, alpha), startAngle, endAngle, step);
	}
}
