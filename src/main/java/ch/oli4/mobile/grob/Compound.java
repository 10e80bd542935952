/*
 * Groups child shapes into one Shape, kept in insertion order. Subclasses add children in their
 * constructor and then call seal, after which add throws. setProjection, setStroke and setFill
 * apply to the compound itself through super and then to every child. translate, scale and rotate
 * only forward to the children, and draw draws each child in list order.
 */
package ch.oli4.mobile.grob;

import platform.graphics.core.Canvas;
import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;

/*
 * a compound for a shape
 */
public class Compound
		extends Shape {
	protected ObjectList compound = new ObjectArrayList();
	private boolean     uncompound = true;

	public final void add( Shape t ) {
		if ( this.uncompound == true ) {
			compound.add( t );
		}
		else {
			// Error is not an Exception, so a catch (Exception) around add does not stop it.
			throw new Error( "grob compound already complete!" );
		}
	}

	protected final void seal() {
		this.uncompound = false;
	}

	/*
     * ---- animation stuff -----
     */

	Shape interpolate( Shape ideal,
					   double value ) {
		return null;
	}

	/*
     * -- displacement -- 
     */

	protected final void setProjection( Scene scene ) {
		// Scene.add sets the projection only on the shape it is given; this passes the same scene
		// down to every child.
		super.setProjection( scene );

		// set on children too
		int s = compound.size();

		for ( int i = 0; i < s; i++ ) {
			( ( Shape )compound.get( i ) ).setProjection( scene );
		}
	}

	/*
	 * colorings
	 */

	public final void setStroke( Color color ) {
		super.setStroke( color );

		// set on children too
		int s = compound.size();

		for ( int i = 0; i < s; i++ ) {
			( ( Shape )compound.get( i ) ).setStroke( color );
		}
	}

	public final void setFill( Color color ) {
		super.setFill( color );

		// set on children too
		int s = compound.size();

		for ( int i = 0; i < s; i++ ) {
			( ( Shape )compound.get( i ) ).setFill( color );
		}
	}

	/*
	 * positioning, transformations
	 */

	public void translate( Vector2 v ) {
		// set on children too
		int s = compound.size();

		for ( int i = 0; i < s; i++ ) {
			( ( Shape )compound.get( i ) ).translate( v );
		}
	}

	public void scale( Vector2 v ) {
		// set on children too
		int s = compound.size();

		for ( int i = 0; i < s; i++ ) {
			( ( Shape )compound.get( i ) ).scale( v );
		}
	}

	public void rotate( double s ) {
		// set on children too
		int size = compound.size();

		for ( int i = 0; i < size; i++ ) {
			( ( Shape )compound.get( i ) ).rotate( s );
		}
	}

	protected final void draw( Canvas g ) {
		// Children are drawn in the order they were added, so later ones are drawn after earlier
		// ones.
		for ( int i = 0, s = compound.size(); i < s; i++ ) {
			( ( Shape )compound.get( i ) ).draw( g );
		}
	}

	public String toString() {
		return "compound";
	}
}
