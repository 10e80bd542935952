package ch.oli4.mobile.shapes;

import a.a.a.b_2;

/**
 * A polygon of points relative to an origin, filled as a fan of triangles from the first point.
 */
public final class Polygon extends Shape
{
	// the origin the points are relative to
	private Point origin;

	// the corners
	private Point[] points;

	/**
	 * A null origin means the points are absolute.
	 */
	public Polygon(Point origin, Point[] points)
	{
		this.origin = (origin == null) ? new Point() : origin;
		this.points = points;
	}

	final Shape interpolate(Shape other, double alpha)
	{
		Polygon pathB = (Polygon) other;
		Point[] ps = new Point[points.length];
		for (int i = 0; i < points.length; i++)
		{
			ps[i] = Point.lerp(points[i], pathB.points[i], alpha);
		}
		return new Polygon(Point.lerp(origin, pathB.origin, alpha), ps);
	}

	public final void translate(Point offset)
	{
		origin.add(offset);
	}

	public final void scale(Point factor)
	{
		origin.multiply(factor);
		for (int i = 0; i < points.length; i++)
		{
			points[i].multiply(factor);
		}
	}

	public final void rotate(double deg)
	{
		origin.rotate(deg);
		for (int i = 0; i < points.length; i++)
		{
			points[i].rotate(deg);
		}
	}

	protected final void paint(b_2 g)
	{
		if (strokeColor != null)
		{
			fan(g, strokeColor);
		}
		if (fillColor != null)
		{
			fan(g, fillColor);
		}
	}

	private void fan(b_2 g, Canvas color)
	{
		g.a(color.toArgb());
		int ax = paintStyle.screenX(origin.x + points[0].x, origin.y + points[0].y);
		int ay = paintStyle.screenY();
		for (int i = 0; i < points.length - 2; i++)
		{
			int bx = paintStyle.screenX(origin.x + points[i + 1].x, origin.y + points[i + 1].y);
			int by = paintStyle.screenY();
			int cx = paintStyle.screenX(origin.x + points[i + 2].x, origin.y + points[i + 2].y);
			int cy = paintStyle.screenY();
			g.fillTriangle(ax, ay, bx, by, cx, cy);
		}
	}

	public final String toString()
	{
		return "polygon orig=" + origin.toString();
	}
}
