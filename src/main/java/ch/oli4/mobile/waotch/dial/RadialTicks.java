/*
 * Builds a radial tick ring: evenly spaced straight ticks between two radii plus an arc band
 * spanning the same radii, all as children of one compound shape. The public constructor fixes the
 * start angle at 90 and the span at 360. draw strokes the ticks and fills the band.
 */
package ch.oli4.mobile.waotch.dial;

import ch.oli4.mobile.shapes.ArcBand;
import ch.oli4.mobile.shapes.Canvas;
import ch.oli4.mobile.shapes.CompoundShape;
import ch.oli4.mobile.shapes.Point;
import ch.oli4.mobile.shapes.Segment;

public final class RadialTicks extends CompoundShape {

	private Segment[] segments;
	private ArcBand arc;
	
	public RadialTicks(Point center, double radius0, double radius1, int nbrTicks, int nbrArcSegments, double thickness) {
		this(center,radius0,radius1,nbrTicks,nbrArcSegments,thickness,90,360);
	}

	private RadialTicks(Point center, double radius0, double radius1, int nbrTicks, int nbrArcSegments, double thickness, double startAngle, double radialSpan) {

		// Tick width scales with the inner radius: thickness 1 and radius0 0.5 give 0.01.
		double thickness0 = thickness * (radius0*0.020);
		
		// One tick more than nbrTicks: with 12 ticks, delta is 30 and i runs from 0 to 12,
		// covering 90 to 450, so the last tick lands on the first.
		segments = new Segment[nbrTicks+1];
		double delta = 360.0/nbrTicks;
		for (int i = 0; i < segments.length; i++) {
			// Each tick is built along the positive x axis, turned to its angle and only then
			// shifted to center.
			segments[i] = new Segment(new Point(radius1,0),new Point(radius0,0),thickness0,0);
			segments[i].rotate(startAngle + (i*delta));
			segments[i].translate(center);
			addChild(segments[i]);
		}
		arc = new ArcBand(new Point(center),new Point(center),new Point(radius0,0),new Point(radius1,0),startAngle,radialSpan,nbrArcSegments);
		addChild(arc);
		close();
	}
	
	public final void draw(Canvas canvas) {
		for (int i = 0; i < segments.length; i++) segments[i].setStrokeColor(canvas);
		arc.setFillColor(canvas);
	}
	
}
