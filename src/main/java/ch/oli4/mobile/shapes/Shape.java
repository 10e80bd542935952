package ch.oli4.mobile.shapes;

import a.a.a.b_2;

/**
 * An abstract shape with fill and stroke colors that can be moved, scaled, rotated and painted.
 */
public abstract class Shape
{
	// the fill color
	protected Canvas fillColor;

	// the line color
	protected Canvas strokeColor;

	// the group used to map coordinates for painting
	protected ShapeGroup paintStyle;

	// whether the shape is visible
	private boolean visible = true;

	// ____________________________ family ____________________________

	/**
	 * Tween into another shape.
	 *
	 * @param other the incoming shape
	 * @param alpha the tween-factor
	 * @return the tweened shape (by class-type), or null
	 */
	abstract Shape interpolate(Shape other, double alpha);

	// ____________________________ setup ____________________________

	/**
	 * Replace the fill color.
	 *
	 * @param fillColor the new fill color
	 */
	public void setFillColor(Canvas fillColor)
	{
		// This sets only this shape's fill. CompoundShape overrides it to pass the color to its
		// children.
		this.fillColor = fillColor;
	}

	/**
	 * Replace the stroke color.
	 *
	 * @param strokeColor the new stroke color
	 */
	public void setStrokeColor(Canvas strokeColor)
	{
		// This sets only this shape's stroke. CompoundShape overrides it to pass the color to its
		// children.
		this.strokeColor = strokeColor;
	}

	// ____________________________ container ____________________________

	/**
	 * Replace the current paint-style.
	 *
	 * @param parent the new container
	 */
	void setPaint(ShapeGroup parent)
	{
		// paintStyle stays null until this is called. Oval and ImageShape dereference it in paint,
		// so a group must be set before painting.
		paintStyle = parent;
	}

	// ____________________________ coordinates ____________________________

	/**
	 * Move the shape.
	 *
	 * @param offset the offset-distance
	 */
	public abstract void translate(Point offset);

	/**
	 * Scale the shape
	 *
	 * @param factor the relative width/height
	 */
	public abstract void scale(Point factor);

	/**
	 * Rotate the shape
	 *
	 * @param deg move the shape in degree
	 */
	public abstract void rotate(double deg);

	// ____________________________ paint ____________________________

	/**
	 * Main entry point for drawing a shape
	 */
	public final void draw(b_2 g)
	{
		// paint if not disabled
		if (visible)
		{
			// The visibility flag is checked only here. Compounds call paint on their children
			// directly.
			paint(g);
		}
	}

	/**
	 * Subclasses will have to implement this method to draw themselves with the given graphics object.
	 *
	 * @param g The graphics object to draw themselves on.
	 */
	protected abstract void paint(b_2 g);
}
