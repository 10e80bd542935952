/*
 * Builds a straight bar between two points as a four-corner polygon reaching width to each side of
 * the line, adds round Arc caps chosen by capStyle, and can make an in-between capsule.
 */
package ch.oli4.mobile.graphics;

public final class CapsuleShape extends CompoundGrob {
	
	private Vec2 start;
	private Vec2 end;
	private double width;
	private int capStyle;
	
	public CapsuleShape(Vec2 start, Vec2 end, double width, int capStyle) {
		this.start = start;
		this.end = end;
		this.width = width;
		this.capStyle = capStyle;
		
		Polygon shaft;
		Arc startCap, endCap;
		
		double dx = end.x - start.x;
		double dy = end.y - start.y;
		double dd = Math.sqrt(dx * dx + dy * dy);
		// Example: start (0,0), end (2,0), width 0.5 give dd 0.25, normalX 0 and normalY 0.5, so
		// corners sit 0.5 either side; start and end must differ.
		dd = width / dd;
		double normalX = dy * dd;
		double normalY = dx * dd;
		
		shaft = new Polygon(new Vec2(), new Vec2[] {
				new Vec2(start.x - normalX, start.y + normalY),
				new Vec2(end.x - normalX, end.y + normalY),
				new Vec2(end.x + normalX, end.y - normalY),
				new Vec2(start.x + normalX, start.y - normalY)
		});

		// 0x00 and 0x10 give the bare shaft, 0x01 caps both ends, 0x11 only the end; other values
		// add nothing.
		switch(capStyle) {
		case (0x00):
		case (0x10):
			add(shaft);
			break;
		case (0x01): {
			startCap = new Arc(start, new Vec2(width, width));
			endCap = new Arc(end, new Vec2(width, width));
			add(shaft);
			add(startCap);
			add(endCap);
			break;
		}
		case (0x11): {
			endCap = new Arc(end, new Vec2(width, width));
			add(shaft);
			add(endCap);
			break;
		}
		}
		
		close();
	}
	
	
	/**
	 * Width 2 toward 4 at ratio 0.5 gives 3; the cap style stays this one's.
	 */
	final Grob interpolate(Grob goal, double ratio) {
		CapsuleShape endPoint = (CapsuleShape)goal;
		return new CapsuleShape(
				Vec2.lerp(start, endPoint.start, ratio),
				Vec2.lerp(end, endPoint.end, ratio),
				(width - (width - endPoint.width) * ratio),
				capStyle);
	}
		
}
