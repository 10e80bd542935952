/*
 * Builds a thick line from orig1 to orig2 as a sealed Compound. It holds a quad whose long sides
 * are offset by width on each side of the line, plus end ovals of size width chosen by shape.
 * Shape 1 adds ovals at both ends, 17 only at orig2, and 0 and 16 none; any other value leaves the
 * compound empty. interpolate blends both ends and the width and keeps the shape code.
 */
package ch.oli4.mobile.grob;

/**
  *
  * capsule grawphjik objackt
 **/
public final class Capsule
		extends Compound {
	private Vector2 v1;
	private Vector2 v2;
	private double width;
	private int shape;

	public Capsule( Vector2 orig1,
					Vector2 orig2,
					double width,
					int shape ) {
		this.v1 = orig1;
		this.v2 = orig2;
		this.width = width;
		this.shape = shape;

		double dx, dy;

		// splat da width
		dx = orig2.x - orig1.x;
		dy = orig2.y - orig1.y;

		// (-dy, dx) * r is perpendicular to the line with length width. For (0, 0) to (0, 2) with
		// width 0.1: r = 0.05, wx = 0.1, wy = 0, so the corners sit at x = -0.1 and 0.1.
		double r = width / java.lang.Math.sqrt( dx * dx + dy * dy );

		double wx = dy * r;
		double wy = dx * r;

		// holl da polygon
		PolygonShape quad = new PolygonShape( new Vector2(),
											  new Vector2[] {
											  new Vector2( orig1.x - wx,
														   orig1.y + wy ),
											  new Vector2( orig2.x - wx,
														   orig2.y + wy ),
											  new Vector2( orig2.x + wx,
														   orig2.y - wy ),
											  new Vector2( orig1.x + wx,
														   orig1.y - wy ) } );

		// depindg on shape clip ortoblongue expreeshunz
		switch ( shape ) {
			case 0:
			case 16:
				add( quad );
				break;

			case 1: {
				OvalShape deg1 = new OvalShape( orig1,
												new Vector2( width, width ) );
				OvalShape deg2 = new OvalShape( orig2,
												new Vector2( width, width ) );
				add( quad );
				add( deg1 );
				add( deg2 );
				break;
			}

			case 17: {
				OvalShape deg2 = new OvalShape( orig2,
												new Vector2( width, width ) );

				add( quad );
				add( deg2 );
				break;
			}

			default:
				break;
		}

		seal();
	}

	final Shape interpolate( Shape ideal,
							 double value ) {
		Capsule idealCapsule = ( Capsule )ideal;

		// The width moves linearly: from 0.02 toward 0.04 at value 0.5, it is 0.02 - (-0.02 * 0.5)
		// = 0.03. ideal must be a Capsule, or the cast throws.
		return new Capsule( Vector2.lerp( this.v1,
										  idealCapsule.v1,
										  value ),
							Vector2.lerp( this.v2,
										  idealCapsule.v2,
										  value ),
							this.width - ( ( this.width
											 - idealCapsule.width ) * value ),
							shape );
	}
}
