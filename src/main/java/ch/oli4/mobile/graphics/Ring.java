/*
 * Builds a ring, or part of one, from equal four-corner Polygons, each covering sweep / segments
 * degrees, and can produce an in-between ring with the same angles and count.
 */
package ch.oli4.mobile.graphics;

public final class Ring extends CompoundGrob {
	
	private Vec2 center;
	private Vec2 edge;
	private Vec2 innerStart;
	private Vec2 innerEnd;
	private double startAngle;
	private double sweep;
	private int segments;
	
	// full circle with 16 segments
	public Ring(Vec2 center, Vec2 edge, Vec2 innerStart, Vec2 innerEnd, int rotor) {
		this(center, edge, innerStart, innerEnd, 0.0, 360.0, 16);
	}

	public Ring(Vec2 center, Vec2 edge, Vec2 innerStart, Vec2 innerEnd, double startAngle, double sweep, int segments) {
		this.center = center;
		this.edge = edge;
		this.innerStart = innerStart;
		this.innerEnd = innerEnd;
		this.startAngle = startAngle;
		this.sweep = sweep;
		this.segments = segments;

		Polygon segment;
		
		
		// drift is edge minus center and is added only to the outer corners c and d, shifting the
		// outer edge against the inner one.
		Vec2 drift = new Vec2(edge);
		drift.subtract(center);
		// Sweep 360 over 16 segments gives a step of 22.5, so segment 2 spans 45 to 67.5 degrees.
		double step = sweep / segments;
		for(int i = 0; i < segments; i++) {

			double beginRad = (double)(startAngle + i * step);
			double endRad = (double)(beginRad + step);
			
			// Only the x parts of innerStart and innerEnd are read, as inner and outer radii; the
			// angles are degrees, as Vec2.rotate expects.
			Vec2 a = new Vec2(innerStart.x, 0);
			a.rotate((double)beginRad);
			Vec2 b = new Vec2(innerStart.x, 0);
			b.rotate((double)endRad);
			Vec2 c = new Vec2(innerEnd.x, 0);
			c.rotate((double)endRad);
			c.add(drift);
			Vec2 d = new Vec2(innerEnd.x, 0);
			d.rotate((double)beginRad);
			d.add(drift);
			
			segment = new Polygon(new Vec2(center), new Vec2[] { a, b, c, d });

			add(segment);
		}
		
		close();
	}
	
	
	final Grob interpolate(Grob goal, double ratio) {
		Ring endPoint = (Ring)goal;
		return new Ring(
				Vec2.lerp(center, endPoint.center, ratio),
				Vec2.lerp(edge, endPoint.edge, ratio),
				Vec2.lerp(innerStart, endPoint.innerStart, ratio),
				Vec2.lerp(innerEnd, endPoint.innerEnd, ratio),
				startAngle, sweep, segments);
	}
	
	
}
