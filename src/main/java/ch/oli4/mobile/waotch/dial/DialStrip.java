/*
 * Builds a ring of twelve hour numerals around a center point and colors them when drawn. The
 * constructor creates one Glyph per hour, turns it to its hour angle, shifts it by the center and
 * adds it as a child. draw hands the canvas to the stroke color of every non-null part.
 */
package ch.oli4.mobile.waotch.dial;

import ch.oli4.mobile.shapes.ArcBand;
import ch.oli4.mobile.shapes.Canvas;
import ch.oli4.mobile.shapes.CompoundShape;
import ch.oli4.mobile.shapes.Point;
import ch.oli4.mobile.shapes.Shape;

public final class DialStrip extends CompoundShape {
	
	private Glyph[] glyphs;
	private ArcBand innerBand,outerBand;		
	private Shape[] shapes;		

	public DialStrip(Point center, double radius0, double radius1, double radius2, double thickness, boolean cutout, boolean detailed, boolean shadowed) {
		glyphs = new Glyph[12];
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new Glyph(new Point(0,-0.36),0.15999999999999998,0.023999999999999997,0.006,i+1,true);
			// Glyph i shows numeral i+1, so each hour step is 30 degrees: i = 2 gives numeral 3 at
			// -90. It is turned while still at (0,-0.36) and only then moved by center.
			glyphs[i].rotate(-(i+1)*30);
			glyphs[i].translate(center);
			addChild(glyphs[i]);
		}
		close();
	}
	
	public final void draw(Canvas canvas) {	
		// Only stroke colors are set here; the parts that are null are skipped.
		for (int i = 0; i < glyphs.length; i++) glyphs[i].setStrokeColor(canvas);
		if (shapes != null) for (int i = 0; i < shapes.length; i++) shapes[i].setStrokeColor(canvas);
		if (innerBand != null) innerBand.setStrokeColor(canvas);
		if (outerBand != null) outerBand.setStrokeColor(canvas);
	}
	
}
