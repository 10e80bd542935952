/*
 * Builds a hub with six small studs as one sealed Compound, all placed relative to center and
 * sized by radius. The hub is a gradient between an oval of radius and a smaller one shifted by
 * 0.4 radius in y. The studs sit at fixed fractions of radius, with size factors from 0.05 to
 * 0.15. setColor sets the hub gradient from c to c scaled by 1.2 and fills every stud with
 * c.darken().
 */
package ch.oli4.mobile.grob;

/**
  *
  * a bunch of studs
 **/
public final class Studs
		extends Compound {
	private GradientShape   hub;
	private OvalShape[]     studs;

	public Studs( Vector2 center, double radius ) {
		hub = new GradientShape( new OvalShape( center,
												new Vector2( radius, radius ) ),
								 new OvalShape( new Vector2( center.x,
															 center.y + ( radius * 0.4 ) ),
												new Vector2( radius * 0.3, radius * 0.25 ) ),
								 8 );
		add( hub );

		// 6 studs
		studs = new OvalShape[6];

		// For center (0, 0) and radius 0.1, stud 0 sits at (-0.015, -0.08) with size 0.005.
		studs[0] = new OvalShape( new Vector2( center.x - ( 0.15 * radius ),
											   center.y - ( 0.8 * radius ) ),
								  new Vector2( radius * 0.05, radius * 0.05 ) );
		studs[1] = new OvalShape( new Vector2( center.x + ( 0.5 * radius ),
											   center.y - ( 0.2 * radius ) ),
								  new Vector2( radius * 0.09, radius * 0.09 ) );
		studs[2] = new OvalShape( new Vector2( center.x - ( 0.4 * radius ),
											   center.y - ( 0.15 * radius ) ),
								  new Vector2( radius * 0.11, radius * 0.11 ) );
		studs[3] = new OvalShape( new Vector2( center.x - ( 0.75 * radius ),
											   center.y + ( 0.2 * radius ) ),
								  new Vector2( radius * 0.07, radius * 0.07 ) );
		studs[4] = new OvalShape( new Vector2( center.x - ( 0.00 * radius ),
											   center.y + ( 0.15 * radius ) ),
								  new Vector2( radius * 0.15, radius * 0.15 ) );
		studs[5] = new OvalShape( new Vector2( center.x + ( 0.6 * radius ),
											   center.y + ( 0.45 * radius ) ),
								  new Vector2( radius * 0.08, radius * 0.08 ) );

		add( studs[0] );
		add( studs[1] );
		add( studs[2] );
		add( studs[3] );
		add( studs[4] );
		add( studs[5] );
		seal();
	}

	public final void setColor( Color c ) {
		// Only the hub and the six studs are touched; Compound.setFill would instead give every
		// child, hub included, one flat fill.
		hub.setEndpoints( c, c.scaled( 1.2f ) );

		Color d = c.darken();

		for ( int i = 0; i < studs.length; i++ ) {
			studs[i].setFill( d );
		}
	}
}
