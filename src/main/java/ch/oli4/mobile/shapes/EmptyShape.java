package ch.oli4.mobile.shapes;

import a.a.a.b_2;

/**
 * A shape without geometry that paints nothing.
 */
public final class EmptyShape extends Shape
{
	// ____________________________ encapsulation ____________________________

	final Shape interpolate(Shape other, double alpha)
	{
		// This returns null, so an EmptyShape cannot be an end of a Gradient.
		return null;
	}

	// ____________________________ GeometricShape implementations ____________________________

	public final void translate(Point offset)
	{
		// nothing to move
	}

	public final void scale(Point factor)
	{
		// nothing to scale
	}

	public final void rotate(double deg)
	{
	}

	protected final void paint(b_2 g)
	{
		// nothing to do here
	}

	// ____________________________ overrides ____________________________

	public final String toString()
	{
		return "";
	}
}
