/*
 * Keeps an ordered list of shapes and the transform they map their coordinates through. add gives
 * each shape this scene as its projection. draw renders the shapes in insertion order, bracketed
 * by two highlight calls on the root when one is set. The map methods rotate, scale and offset a
 * point in that order, or skip steps for unrotated points and sizes. They leave the second
 * coordinate in outX and outY for the matching Y call to read.
 */
package ch.oli4.mobile.grob;

import a.a.a.b_2;
import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;

import java.util.Enumeration;

// a scena
//
public final class Scene {
	private ObjectList grobs;
	private SelectionShape   root = null;

	// projection
	private double originX = 0.0;
	private double originY = 0.0;
	private double scaleX = 1.0;
	private double scaleY = 1.0;
	private double cosAngle = 1.0;
	private double sinAngle = 0.0;
	private double outX;
	private double outY;
	private boolean enabled = true;

	public Scene() {
		this.grobs = new ObjectArrayList();
	}

	public final void add( Shape shape ) {
		this.grobs.add( shape );
		shape.setProjection( this );
	}

	/**
	 * The root is also put in the shape list, so it is rendered with the others besides getting
	 * the highlight calls; setting it twice adds it twice.
	 */
	public final void setRoot( SelectionShape root ) {
		this.root = root;
		this.add( root );
	}

	public final void draw( b_2 g ) {
		// While disabled, draw renders nothing, not even the root highlights.
		if ( this.enabled == false ) {
			return;
		}

		Enumeration e = this.grobs.elements();

		if ( root != null ) {
			root.drawHighlight( g, true );

			while ( e.hasMoreElements() ) {
				( ( Shape )e.nextElement() ).render( g );
			}

			root.drawHighlight( g, false );
		}
		else {
			while ( e.hasMoreElements() ) {
				( ( Shape )e.nextElement() ).render( g );
			}
		}
	}

	/*
     * projection
     */

	final int mapX( double orig_x,
					double orig_y ) {
		// The order is rotate, then scale, then offset. With setRotation(90), scale (100, 100) and
		// origin (50, 50), the point (1, 0) becomes (0, -1), then (0, -100), then (50, -50).
		outX = orig_x * cosAngle - orig_y * sinAngle;
		outY = orig_x * sinAngle + orig_y * cosAngle;

		outX = outX * scaleX + originX;
		outY = outY * scaleY + originY;

		// The cast truncates toward zero, so 12.7 gives 12 and -0.5 gives 0.
		return ( int )outX;
	}

	final int mapY() {
		return ( int )outY;
	}

	final int mapUnrotatedX( double orig_x,
							 double orig_y ) {
		// Like mapX without the rotation, for points that stay upright whatever the scene's angle.
		outX = orig_x * scaleX + originX;
		outY = orig_y * scaleY + originY;

		return ( int )outX;
	}

	final int mapUnrotatedY() {
		return ( int )outY;
	}

	final int mapScaledX( double scaled_x,
						  double scaled_y ) {
		// Only the scale is applied, without rotation or origin, so this converts sizes rather
		// than positions.
		outX = scaled_x * scaleX;
		outY = scaled_y * scaleY;

		return ( int )outX;
	}

	final int mapScaledY() {
		return ( int )outY;
	}

	public final void setOrigin( double x,
						   		 double y ) {
		this.originX = x;
		this.originY = y;
	}

	public final void setScale( double x,
						  		double y ) {
		this.scaleX = x;
		this.scaleY = y;
	}

	public final void setRotation( double deg ) {
		cosAngle = java.lang.Math.cos( java.lang.Math.toRadians( deg ) );
		// The sine is negated, the same sign Vector2.rotate uses, so both turn a point the same
		// way for a given angle.
		sinAngle = -java.lang.Math.sin( java.lang.Math.toRadians( deg ) );
	}

	public final String toString() {
		StringBuffer r = new StringBuffer();
		Enumeration e = this.grobs.elements();

		while ( e.hasMoreElements() ) {
			r.append( e.nextElement().toString() );
			r.append( "\n" );
		}

		return r.toString();
	}
}
