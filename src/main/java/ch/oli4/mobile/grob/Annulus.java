/*
 * Builds a ring or arc as a sealed Compound of quads, one per segment, each spanning angleLength /
 * segments degrees from startAngle. Two corners of each quad lie at radius inner.x at the
 * segment's start and end angles. The other two lie at radius fix.x, shifted by outer minus
 * center. The fields keep the construction inputs so interpolate can build a new Annulus between
 * this one and another.
 */
package ch.oli4.mobile.grob;

/**
  *
  * tick annulus
 **/
public final class Annulus
		extends Compound {
	private Vector2 center;
	private Vector2 outer;
	private Vector2 inner;
	private Vector2 fix;
	private int     segments;
	private double startAngle;
	private double angleLength;

	public Annulus( Vector2 center,
					Vector2 outer,
					Vector2 inner,
					Vector2 fix,
					double startAngle,
					double angleLength,
					int segments ) {
		this.center = center;
		this.outer = outer;
		this.inner = inner;
		this.fix = fix;
		this.segments = segments;
		this.startAngle = startAngle;
		this.angleLength = angleLength;

		// For outer (0.5, 0.5) about the origin, shift is (0.5, 0.5); only the corners q3 and q4
		// receive it.
		Vector2 shift = new Vector2( outer );
		shift.subtract( center );

		// holl da stuffs
		double delta = angleLength / segments;

		// For 360 degrees in 12 segments, delta is 30, so segment 2 covers 60 to 90; with 0
		// segments the loop never runs and the compound stays empty.
		for ( int i = 0; i < segments; i++ ) {
			double angle = startAngle + ( ( double )i * delta );

			// holl da quad
			Vector2 q1 = new Vector2( inner.x, 0.0 );
			q1.rotate( angle );

			Vector2 q2 = new Vector2( inner.x, 0.0 );
			q2.rotate( angle + delta );

			Vector2 q3 = new Vector2( fix.x, 0.0 );
			q3.rotate( angle + delta );
			q3.add( shift );

			Vector2 q4 = new Vector2( fix.x, 0.0 );
			q4.rotate( angle );
			q4.add( shift );

			// wadda quad
			add( new PolygonShape( new Vector2( center ),
								   new Vector2[] {
								   q1, q2, q3, q4 } ) );
		}

		// After sealing, any further add throws, so the quad list is fixed.
		seal();
	}

	// always a full circle
	public Annulus( Vector2 center,
					Vector2 outer,
					Vector2 inner,
					Vector2 fix,
					int segments ) {
		this( center,
			  outer,
			  inner,
			  fix,
			  0,
			  360,
			  segments );
	}

	/**
	 * Value 0 gives this annulus's vectors and 1 gives ideal's; angles and segment count always
	 * come from this. ideal must be an Annulus, or the cast throws ClassCastException.
	 */
	final Shape interpolate( Shape ideal,
							 double value ) {
		Annulus idealAnnulus = ( Annulus )ideal;

		return new Annulus( Vector2.lerp( this.center,
										  idealAnnulus.center,
										  value ),
							Vector2.lerp( this.outer,
										  idealAnnulus.outer,
										  value ),
							Vector2.lerp( this.inner,
										   idealAnnulus.inner,
										  value ),
							Vector2.lerp( this.fix,
										  idealAnnulus.fix,
										  value ),
							this.startAngle,
							this.angleLength,
							this.segments );
	}
}
