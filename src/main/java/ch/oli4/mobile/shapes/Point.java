package ch.oli4.mobile.shapes;

/**
 * A mutable xy-point with double coordinates.
 */
public final class Point
{
	// x coordinate
	public double x;

	// y coordinate
	public double y;

	/**
	 * Create a null-point.
	 */
	public Point()
	{
		x = 0.0;
		y = 0.0;
	}

	/**
	 * Create a new point with another points coordinates.
	 */
	public Point(Point tmpA)
	{
		x = tmpA.x;
		y = tmpA.y;
	}

	/**
	 * Create a point.
	 */
	public Point(double aX, double aY)
	{
		x = aX;
		y = aY;
	}

	/**
	 * Set the point position in polar coordinates.
	 *
	 * @param r the distance to 0|0
	 * @param deg the angle to 0|0
	 */
	public final void setPolar(double r, double deg)
	{
		x = r * Math.cos(Math.toRadians(deg));
		y = r * Math.sin(Math.toRadians(deg));
	}

	/**
	 * Add a point to this point.
	 *
	 * @param other the point to add
	 * @return this point with new coordinates
	 */
	public final Point add(Point other)
	{
		x += other.x;
		y += other.y;
		return this;
	}

	/**
	 * Subtract a point from this point.
	 *
	 * @param other the point to subtract
	 * @return this point with new coordinates
	 */
	public final Point subtract(Point other)
	{
		x -= other.x;
		y -= other.y;
		return this;
	}

	/**
	 * Multiply a point with this point.
	 *
	 * @param other the scaling point
	 * @return this point with new coordinates
	 */
	public final Point multiply(Point other)
	{
		x *= other.x;
		y *= other.y;
		return this;
	}

	/**
	 * Interpolate begin and end at given alpha factor.
	 *
	 * @param begin begin, at fraction 0f
	 * @param end end, at fraction 1f
	 * @param factor the fraction/morphing-factor between the objects
	 * @return the tweened point
	 */
	public static Point lerp(Point begin, Point end, double factor)
	{
		// scale the distance from begin and add it to begin
		Point normal = new Point(end);
		// end is copied first, so neither input changes. Example: begin (0,0), end (10,4), factor
		// 0.25 gives (2.5, 1).
		normal.subtract(begin).multiply(new Point(factor, factor)).add(begin);

		return normal;
	}

	/**
	 * Rotate this point around 0|0.
	 */
	public final void rotate(double deg)
	{
		double cX = Math.cos(Math.toRadians(deg));
		// The sine is negated, so rotate(90) turns (1,0) into (0,−1). setPolar(1, 90) gives (0,1),
		// which is the opposite turn.
		double sY = -Math.sin(Math.toRadians(deg));

		// Temporaries are needed because the new y must use the old x.
		double xn = x * cX - y * sY;
		double yn = x * sY + y * cX;
		x = xn;
		y = yn;
	}

	// ____________________________ overrides ____________________________

	public final String toString()
	{
		return "(" + x + ", " + y + ")";
	}
}
