package ch.oli4.mobile.shapes;

import a.a.a.b_2;

import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;

/**
 * A picture of shapes with one offset, scale and rotation. Its shapes map their coordinates
 * through it when painted.
 */
public final class ShapeGroup
{
	private ObjectList shapes = new ObjectArrayList();

	private double offsetX = 0;

	private double offsetY = 0;

	private double scaleX = 1;

	private double scaleY = 1;

	private double rotCos = 1;

	private double rotSin = 0;

	// x and y of the last mapping; screenY and screenH both read y
	private double tx = 0;

	private double ty = 0;

	public final void addChild(Shape s)
	{
		shapes.add(s);
		s.setPaint(this);
	}

	public final void add(Shape s)
	{
		addChild(s);
	}

	public final void setSize(int w, int h)
	{
		setScale(w, h);
	}

	public final void setScale(int w, int h)
	{
		scaleX = w;
		scaleY = h;
	}

	public final void setPosition(int x, int y)
	{
		setPosition((double) x, (double) y);
	}

	public final void setPosition(double x, double y)
	{
		offsetX = x;
		offsetY = y;
	}

	/**
	 * Turns the picture by the angle in degrees, the way Point.rotate turns a point.
	 */
	public final void setTransform(double degrees)
	{
		rotCos = Math.cos(Math.toRadians(degrees));
		rotSin = -Math.sin(Math.toRadians(degrees));
	}

	public final void paint(b_2 g)
	{
		for (int i = 0; i < shapes.size(); i++)
		{
			((Shape) shapes.get(i)).draw(g);
		}
	}

	/**
	 * Rotates, scales and offsets; read screenY right after.
	 */
	final int screenX(double x, double y)
	{
		tx = (x * rotCos - y * rotSin) * scaleX + offsetX;
		ty = (x * rotSin + y * rotCos) * scaleY + offsetY;
		return (int) tx;
	}

	final int screenY()
	{
		return (int) ty;
	}

	/**
	 * Scales a size only; read screenH right after.
	 */
	final int screenW(double x, double y)
	{
		tx = x * scaleX;
		ty = y * scaleY;
		return (int) tx;
	}

	final int screenH()
	{
		return (int) ty;
	}
}
