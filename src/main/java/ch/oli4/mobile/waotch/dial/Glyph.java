/*
 * Builds small compound shapes for a dial through five constructors. The numeral constructor
 * assembles Roman numerals 1 to 12 from three primitives: a vertical bar (I), two strokes meeting
 * at the bottom (V) and two crossing diagonals (X). Each primitive can add serif segments when
 * isDark is set. The other constructors place loaded images, or build a shaded ring with an inner
 * quadrilateral. Every constructor except the last calls close() after its last addChild.
 */
package ch.oli4.mobile.waotch.dial;

import ch.oli4.mobile.shapes.Canvas;
import ch.oli4.mobile.shapes.CompoundShape;
import ch.oli4.mobile.shapes.Gradient;
import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.shapes.ImageShape;
import ch.oli4.mobile.shapes.Oval;
import ch.oli4.mobile.shapes.Point;
import ch.oli4.mobile.shapes.Polygon;
import ch.oli4.mobile.shapes.Segment;

public class Glyph extends CompoundShape {
	
	public Glyph (Point center, double sideSize, double spacing, double thickness, int number, boolean isDark) {
		// Placement uses spacing, but the primitives get this reduced width: spacing 0.024 gives
		// rsp 0.0192, so neighbouring strokes do not touch.
		double rsp = spacing*0.8;
		
		// A number outside 1 to 12 matches no case and leaves the glyph with no children.
		switch (number) {
			case 1:
				addBar(center,sideSize,rsp,thickness,isDark);
				break;
			case 2:
				// Strokes are spread symmetrically around center: two at plus and minus spacing/2,
				// three at -spacing, 0 and +spacing, four at plus and minus 0.5 and 1.5 spacing.
				addBar(new Point(center.x-spacing/2,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x+spacing/2,center.y),sideSize,rsp,thickness,isDark);
				break;
			case 3:
				addBar(new Point(center.x-spacing,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x+spacing,center.y),sideSize,rsp,thickness,isDark);
				break;
			case 4:
				addBar(new Point(center.x-1.5*spacing,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x-spacing/2,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x+spacing/2,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x+1.5*spacing,center.y),sideSize,rsp,thickness,isDark);
				break;
			case 5:
				// Numerals 5 to 8 start with the V, then add 0 to 3 bars at the same offsets as 1
				// to 4.
				addSlantedBar(new Point(center.x,center.y),sideSize,rsp,thickness,isDark);
				break;
			case 6:
				addSlantedBar(new Point(center.x-spacing/2,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x+spacing/2,center.y),sideSize,rsp,thickness,isDark);
				break;
			case 7:
				addSlantedBar(new Point(center.x-spacing,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x+spacing,center.y),sideSize,rsp,thickness,isDark);
				break;
			case 8:
				addSlantedBar(new Point(center.x-1.5*spacing,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x-spacing/2,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x+spacing/2,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x+1.5*spacing,center.y),sideSize,rsp,thickness,isDark);
				break;
			case 9:
				// 9 is a bar followed by an X. From 10 to 12 the X comes first, followed by 0 to 2
				// bars.
				addBar(new Point(center.x-spacing/2,center.y),sideSize,rsp,thickness,isDark);
				addCrossBar(new Point(center.x+spacing/2,center.y),sideSize,rsp,thickness,isDark);
				break;
			case 10:
				addCrossBar(new Point(center.x,center.y),sideSize,rsp,thickness,isDark);
				break;
			case 11:
				addCrossBar(new Point(center.x-spacing/2,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x+spacing/2,center.y),sideSize,rsp,thickness,isDark);
				break;
			case 12:
				addCrossBar(new Point(center.x-spacing,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x,center.y),sideSize,rsp,thickness,isDark);
				addBar(new Point(center.x+spacing,center.y),sideSize,rsp,thickness,isDark);
				break;
		}
		close();
	}
	
	/**
	 * Adds a vertical stroke of length sideSize centered on center. With isDark, it also adds a
	 * serif at each end whose half-width is spacing*0.6 and whose thickness is 40% of the
	 * stroke's.
	 */
	private void addBar(Point center, double sideSize, double spacing, double thickness, boolean isDark) {
		addChild(new Segment(new Point(center.x,center.y-sideSize/2),new Point(center.x,center.y+sideSize/2),thickness,0));
		if (isDark) {
			// short horizontal bars at both ends of the stroke
			double spacingBar = spacing*0.6;
			double thicknessBar = thickness*0.4;
			addChild(new Segment(new Point(center.x-spacingBar,center.y-sideSize/2),new Point(center.x+spacingBar,center.y-sideSize/2),thicknessBar,1));
			addChild(new Segment(new Point(center.x-spacingBar,center.y+sideSize/2),new Point(center.x+spacingBar,center.y+sideSize/2),thicknessBar,1));	
		}
	}

	/**
	 * Adds a thick stroke from the top left (x - spacing/2) and a thin stroke (40% thickness) from
	 * the top right, meeting at the bottom center. With isDark, serifs go on both top ends and on
	 * the shared bottom point.
	 */
	private void addSlantedBar(Point center, double sideSize, double spacing, double thickness, boolean isDark) {
		addChild(new Segment(new Point(center.x-spacing/2,center.y-sideSize/2),new Point(center.x,center.y+sideSize/2),thickness,0));
		addChild(new Segment(new Point(center.x+spacing/2,center.y-sideSize/2),new Point(center.x,center.y+sideSize/2),thickness*0.4,0));
		if (isDark) {
			double spacingBar = spacing*0.6;
			double thicknessBar = thickness*0.4;
			addChild(new Segment(new Point(center.x-spacing/2-spacingBar,center.y-sideSize/2),new Point(center.x-spacing/2+spacingBar,center.y-sideSize/2),thicknessBar,1));
			addChild(new Segment(new Point(center.x+spacing/2-spacingBar,center.y-sideSize/2),new Point(center.x+spacing/2+spacingBar,center.y-sideSize/2),thicknessBar,1));
			addChild(new Segment(new Point(center.x-spacingBar,center.y+sideSize/2),new Point(center.x+spacingBar,center.y+sideSize/2),thicknessBar,1));	
		}
	}

	/**
	 * Adds two diagonals crossing at center: a thick one from the top left to the bottom right and
	 * a thin one from the top right to the bottom left. With isDark, all four ends get serifs.
	 */
	private void addCrossBar(Point center, double sideSize, double spacing, double thickness, boolean isDark) {
		addChild(new Segment(new Point(center.x-spacing/2,center.y-sideSize/2),new Point(center.x+spacing/2,center.y+sideSize/2),thickness,0));
		addChild(new Segment(new Point(center.x+spacing/2,center.y-sideSize/2),new Point(center.x-spacing/2,center.y+sideSize/2),thickness*0.4,0));
		if (isDark) {
			double spacingBar = spacing*0.6;
			double thicknessBar = thickness*0.4;
			addChild(new Segment(new Point(center.x-spacing/2-spacingBar,center.y-sideSize/2),new Point(center.x-spacing/2+spacingBar,center.y-sideSize/2),thicknessBar,1));
			addChild(new Segment(new Point(center.x+spacing/2-spacingBar,center.y-sideSize/2),new Point(center.x+spacing/2+spacingBar,center.y-sideSize/2),thicknessBar,1));
			addChild(new Segment(new Point(center.x-spacing/2-spacingBar,center.y+sideSize/2),new Point(center.x-spacing/2+spacingBar,center.y+sideSize/2),thicknessBar,1));
			addChild(new Segment(new Point(center.x+spacing/2-spacingBar,center.y+sideSize/2),new Point(center.x+spacing/2+spacingBar,center.y+sideSize/2),thicknessBar,1));
		}
	}

	/**
	 * Wraps a single image, loaded through ImageLoader with o as context from the name
	 * "reflection-" + imageNameID + ".png", at center with the given size.
	 */
	public Glyph(Object o, Point center, String imageNameID, Point size) {
		addChild(
			new ImageShape(center,
					  		size,
					  		ImageLoader.load(o,"reflection-" + imageNameID + ".png")));
		
		close();
	}

	public Glyph(Point center, Point size, Canvas light, Canvas dark) {
		// The inner ovals are 80% of size on each axis.
		Point in = new Point(size.x*0.8,size.y*0.8);
	
		// Full ring whose gradient runs from a dark shade (0.55) to a bright shade (1.45) of
		// light.
		Gradient out1 = new Gradient(new Oval(center,size),new Oval(center,in),4);
		out1.applyGradient(light.shade(0.55f),light.shade(1.45f));
		addChild(out1);
		
		// Partial oval built with the extra arguments 225 and 180, shaded with the reverse
		// gradient over the full ring.
		Gradient out2 = new Gradient(new Oval(center,size,225,180),new Oval(center,in,225,180),4);
		out2.applyGradient(light.shade(1.45f),light.shade(0.55f));
		addChild(out2);
		
		Oval in2 = new Oval(center,in);
		in2.setStrokeColor(dark);
		addChild(in2);
		// The four corners of the quadrilateral are given relative to center. With size.x = 1, X =
		// 0.45 and the corners are (-0.225,-0.45), (0.45,-0.225), (0.225,0.45) and (-0.45,0.225).
		double X = size.x*0.45;
		Polygon sm = new Polygon(center,new Point[]{ new Point(-X/2,-X),
													new Point(X,-X/2),
													new Point(X/2,X),
													new Point(-X,X/2)});
		sm.setStrokeColor(light.shade(0.7f));
		addChild(sm);
	
		
		close();

	}

	/**
	 * Lays out three reflection images in unit coordinates. The group is closed and then scaled by
	 * size before it is moved to center, so the child offsets scale with it.
	 */
	public Glyph (Object o, Point center, Point size, boolean isDark) {
		addChild(new Glyph(o,new Point(0,-0.5),"s",new Point(1.1,0.7)));
		addChild(new Glyph(o,new Point(-0.48,-0.12),"l",new Point(1.1,1.1)));
		addChild(new Glyph(o,new Point(0.56,0.22),"l",new Point(0.54,0.54)));
		close();
		scale(size);
		translate(center);
	}

	public Glyph(Object o, Point center, Point size) {
		// Same as the four-argument form with isDark true.
		this(o,center,size,true);
	}		
	
	public Glyph(double radius, Object context) {
		Point left1 = new Point();
		// Both images sit at the same distance, 0.437, at angles 15 either side of 90, so they are
		// placed symmetrically.
		left1.setPolar(0.437,105);
		Point right1 = new Point();
		right1.setPolar(0.437,75);
		ImageShape img1 = new ImageShape(left1,0.08,ImageLoader.load(context,"arial-swiss.png"));
		ImageShape img2 = new ImageShape(right1,0.08,ImageLoader.load(context,"arial-made.png"));

		addChild(img1);
		addChild(img2);
		
	}

}
