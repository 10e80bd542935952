package ch.oli4.mobile.shapes;

import a.a.a.b_2;

import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;

/**
 * A shape composed of several shapes. Children can only be added until close() is called.
 */
public class CompoundShape extends Shape
{
	// group children
	protected ObjectList children = new ObjectArrayList();

	// whether children may still be added
	private boolean open = true;

	/**
	 * Add a child while the compound is still open.
	 */
	public final void addChild(Shape point)
	{
		if (open)
		{
			children.add(point);
		} else
		{
			// Subclasses call close() at the end of their constructors, so adding a child later
			// always throws this Error.
			throw new Error("grob compound already complete!");
		}
	}

	/**
	 * Close the composition; no more children can be added.
	 */
	protected final void close()
	{
		open = false;
	}

	// ____________________________ encapsulation ____________________________

	/**
	 * Default tween method (do nothing).
	 *
	 * @param other the incoming shape
	 * @param alpha the tween-factor
	 * @return null
	 */
	Shape interpolate(Shape other, double alpha)
	{
		// Compounds cannot be tweened. Used as Gradient ends, they would produce null children.
		return null;
	}

	// ____________________________ GeometricShape implementations ____________________________

	/**
	 * Replace the current paint-style.
	 *
	 * @param parent the new container
	 */
	protected final void setPaint(ShapeGroup parent)
	{
		// The parent group is passed down, so every leaf maps its coordinates through the same
		// group.
		super.setPaint(parent);

		// and all children
		int len = children.size();
		// The color is pushed to every child. Calling this on a Gradient afterwards overwrites its
		// per-step colors.
		for (int i = 0; i < len; i++)
		{
			Shape child = (Shape) children.get(i);
			child.setPaint(parent);
		}
	}

	public final void setStrokeColor(Canvas strokeColor)
	{
		// set the own stroke color
		super.setStrokeColor(strokeColor);

		// and all children
		int len = children.size();
		for (int i = 0; i < len; i++)
		{
			Shape child = (Shape) children.get(i);
			child.setStrokeColor(strokeColor);
		}
	}

	public final void setFillColor(Canvas fillColor)
	{
		// set the own fill color
		super.setFillColor(fillColor);

		// and all children
		int len = children.size();
		for (int i = 0; i < len; i++)
		{
			Shape child = (Shape) children.get(i);
			child.setFillColor(fillColor);
		}
	}

	public final void translate(Point offset)
	{
		// A compound has no geometry of its own. Moving, scaling and rotating act only on its
		// children.
		int len = children.size();
		for (int i = 0; i < len; i++)
		{
			Shape child = (Shape) children.get(i);
			child.translate(offset);
		}
	}

	public final void scale(Point factor)
	{
		int len = children.size();
		for (int i = 0; i < len; i++)
		{
			Shape child = (Shape) children.get(i);
			child.scale(factor);
		}
	}

	public final void rotate(double deg)
	{
		int len = children.size();
		for (int i = 0; i < len; i++)
		{
			Shape child = (Shape) children.get(i);
			child.rotate(deg);
		}
	}

	protected final void paint(b_2 g)
	{
		// paint every element
		int len = children.size();
		// This calls paint, not draw, so a child's own visibility flag is not checked here.
		for (int i = 0; i < len; i++)
		{
			Shape child = (Shape) children.get(i);
			child.paint(g);
		}
	}

	public String toString()
	{
		return "compound";
	}
}
