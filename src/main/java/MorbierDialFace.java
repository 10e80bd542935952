import a.a.a.b_2;

import ch.oli4.mobile.shapes.Canvas;
import ch.oli4.mobile.shapes.Gradient;
import ch.oli4.mobile.shapes.Oval;
import ch.oli4.mobile.shapes.Point;
import ch.oli4.mobile.shapes.ShapeGroup;
import ch.oli4.mobile.waotch.dial.DialStrip;
import ch.oli4.mobile.waotch.dial.Glyph;
import ch.oli4.mobile.waotch.dial.Logo;
import ch.oli4.mobile.waotch.dial.RadialTicks;
import ch.oli4.mobile.waotch.ui.FaceView;

/**
 * The face has two layers. paintFace paints the front layer and paintDetails paints the back
 * layer. Shapes are laid out around 0,0, with radii up to 0.5.
 */
public final class MorbierDialFace extends FaceView
{
	// ____________________________ shapes ____________________________

	private ShapeGroup frontLayer;

	private ShapeGroup backLayer;

	/**
	 * Builds the dial shapes from the face and mark colors.
	 */
	public MorbierDialFace(Canvas faceColor, Canvas markColor)
	{
		// lighter and darker canvas
		Canvas markLight = markColor;
		// markLight is the same object as markColor. Only markDark is derived, at scale 0.65.
		Canvas markDark = markColor.scaled(0.65f);

		// create the container
		frontLayer = new ShapeGroup();

		// cycle slightly from light to dark
		Gradient edgePattern = new Gradient(new Oval(new Point(0.0, 0.0), new Point(0.5, 0.5), 45, 180), new Oval(new Point(0.0,
		        0.0), new Point(0.489, 0.489), 45, 180), 8);
		// This is a half ring from radius 0.5 in to 0.489, drawn as eight stroked ovals, shading
		// from light to dark.
		edgePattern.applyGradient(markLight, markDark);
		frontLayer.addChild(edgePattern);

		// cycle slightly from dark to light
		Gradient edgeShadow = new Gradient(new Oval(new Point(0.0, 0.0), new Point(0.5, 0.5), 225, 180), new Oval(
		        new Point(0.0, 0.0), new Point(0.489, 0.489), 225, 180), 8);
		// The opposite half starts at 225 and runs from dark to light, so the two halves of the
		// rim shade in opposite directions.
		edgeShadow.applyGradient(markDark.scaled(0.7f), markLight.scaled(0.99f));
		frontLayer.addChild(edgeShadow);

		// face gradient with square-root easing
		Gradient faceGradient = new Gradient(new Oval(new Point(0.0, 0.0), new Point(0.489, 0.489)), new Oval(new Point(0.0,
		        0.0), new Point(0.0489, 0.0489)), 36);
		// There are 36 concentric ovals from radius 0.489 down to 0.0489. Ease -2 takes the square
		// root, so a position of 0.25 gets the color at 0.5.
		faceGradient.applyGradientEased(faceColor.scaled(0.7f), faceColor.scaled(1.0f), -2);
		frontLayer.addChild(faceGradient);

		// add minute-ticks to the dial
		RadialTicks ticks = new RadialTicks(new Point(), 0.469, 0.456, 12, 60, 1.0);
		ticks.draw(markColor.scaled(0.7f));
		frontLayer.addChild(ticks);

		// add a glyph on the dial
		Glyph glyph = new Glyph(0.437, this);
		frontLayer.addChild(glyph);

		// add a shifted, faded copy of the dial strip
		DialStrip strip1 = new DialStrip(new Point(0.004, 0.004), 0.44, 0.28, 0.006,
		        0.15, false, true, false);
		// The same strip geometry is added before strip2, offset by 0.004 on both axes and faded.
		strip1.draw(markColor.scaled(2.0f).faded(0.6f));
		frontLayer.addChild(strip1);

		// add the dial strip
		DialStrip strip2 = new DialStrip(new Point(), 0.44, 0.28, 0.006, 0.15, false,
		        true, false);
		strip2.draw(markColor);
		frontLayer.addChild(strip2);

		// add two dots
		Glyph dotLeft = new Glyph(new Point(-0.12, 0.12), new Point(0.03, 0.03), markLight, markColor.scaled(0.2f));
		frontLayer.addChild(dotLeft);
		Glyph dotRight = new Glyph(new Point(0.12, 0.12), new Point(0.03, 0.03), markLight, markColor.scaled(0.2f));
		frontLayer.addChild(dotRight);

		// add a logo
		Logo logo = new Logo(this, new Point(0.0, -0.13), new Point(0.3, 0.18));
		frontLayer.addChild(logo);

		// create a group for details
		backLayer = new ShapeGroup();

		// add a glyph over the whole dial
		Glyph backGlyph = new Glyph(this, new Point(), new Point(0.49878, 0.49878));
		// The radius 0.49878 keeps the back glyph just inside the 0.5 rim.
		backLayer.addChild(backGlyph);
	}

	// paints the front side of the face
	public final void paintFace(b_2 graphics, int x, int y, int width, int height)
	{
		// Size and position are set again on every paint, so the layer follows whatever rectangle
		// the caller passes.
		frontLayer.setSize(width, height);
		frontLayer.setPosition(x, y);
		frontLayer.paint(graphics);
	}

	// paints the back side of the face
	public final void paintDetails(b_2 graphics, int x, int y, int width, int height)
	{
		backLayer.setSize(width, height);
		backLayer.setPosition(x, y);
		backLayer.paint(graphics);
	}

	// no animation on this face
	public final void onTick(int frame)
	{
	}
}
