package ch.oli4.mobile.shapes;

import a.a.a.b_2;

/**
 * An oval, arc-section or circle.
 */
public final class Oval extends Shape
{
	// the center of the arc
	private Point center;

	// the radius of the arc
	private Point radius;

	// the starting angle
	private int startAngle;

	// the finishing angle
	private int endAngle;

	/**
	 * Create an arc from a center point, radius point and angles.
	 */
	public Oval(Point center, Point radius, int startPoint, int endPoint)
	{
		// initialize vars
		this.center = center;
		// The points are stored, not copied. translate and scale change the caller's objects, so
		// two shapes must not share a Point.
		this.radius = radius;
		this.startAngle = startPoint;
		this.endAngle = endPoint;
	}

	/**
	 * Create a full oval from a center point and radius point.
	 */
	public Oval(Point center, Point radius)
	{
		this(center, radius, 0, 360);
	}

	// ____________________________ encapsulation ____________________________

	/**
	 * Tween into another oval.
	 *
	 * @param other the incoming shape
	 * @param alpha the tween-factor
	 * @return the tweened shape
	 */
	final Shape interpolate(Shape other, double alpha)
	{
		// algebraic tween
		Oval pathB = (Oval) other;
		// Only the center and the radius are tweened. The angles are kept from this oval, and
		// other must be an Oval.
		return new Oval(Point.lerp(center, pathB.center, alpha), Point.lerp(radius, pathB.radius, alpha), startAngle, endAngle);
	}

	// ____________________________ GeometricShape implementations ____________________________

	public final void translate(Point offset)
	{
		center.add(offset);
	}

	public final void scale(Point factor)
	{
		center.multiply(factor);
		radius.multiply(factor);
	}

	public final void rotate(double deg)
	{
		// Only the center rotates. The radius stays, so a non-circular oval keeps its orientation.
		center.rotate(deg);
	}

	protected final void paint(b_2 g)
	{
		// get the real and scaled coordinates
		int screenX = paintStyle.screenX(center.x, center.y);
		int screenY = paintStyle.screenY();
		// Width and height are radii. The box starts at center minus radius and doubles them with
		// <<1.
		int screenW = paintStyle.screenW(radius.x, radius.y);
		int screenH = paintStyle.screenH();

		// paint the stroke
		if (strokeColor != null)
		{
			// The stroke is painted before the fill, so the fill covers the stroke where they
			// overlap.
			g.a(strokeColor.toArgb());
			g.c(screenX - screenW, screenY - screenH, screenW << 1, screenH << 1, startAngle, endAngle);
		}

		// paint the filled arc
		if (fillColor != null)
		{
			g.a(fillColor.toArgb());
			g.d(screenX - screenW, screenY - screenH, screenW << 1, screenH << 1, startAngle, endAngle);
		}
	}

	// ____________________________ overrides ____________________________

	public final String toString()
	{
		return "oval orig=" + center.toString() + " radius=" + radius.toString();
	}
}
