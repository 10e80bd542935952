/*
 * Draws a short text centered on a point, picking one of three glyph objects so that the text fits
 * the projected box. The constructor builds the three from the given glyph with a last argument of
 * 8, 0 and 16. For each, it stores the value of a(text) in glyphWidths and of a() in glyphHeights.
 * translate, scale and rotate change the stored position and size in place, and draw projects them
 * through the shape's Scene on every call.
 */
package ch.oli4.mobile.grob;

import a.a.a.ag;
import platform.graphics.core.Canvas;

public final class BitmapLabel
		extends Shape {
	private Vector2 position;
	private Vector2 size;
	private ag[]   glyphs;
	private int[]   glyphWidths;
	private int[]   glyphHeights;
	private String  text;

	public BitmapLabel( Vector2 p,
						Vector2 s,
						ag glyph,
						String text ) {
		// The vectors passed in are kept, not copied, and the transform methods change them, so
		// two labels sharing one vector would move together.
		this.position = p;
		this.size = s;
		this.text = text;

		// load 3 sizez
		this.glyphs = new ag[3];
		this.glyphs[0] = ag.a( glyph.b(),
								 glyph.d(), 8 );
		this.glyphs[1] = ag.a( glyph.b(),
								 glyph.d(), 0 );
		this.glyphs[2] = ag.a( glyph.b(),
								 glyph.d(), 16 );

		// calc sizes
		this.glyphWidths = new int[this.glyphs.length];

		int i;

		for ( i = 0; i < glyphs.length; i++ ) {
			this.glyphWidths[i] = this.glyphs[i].a( text );
		}

		this.glyphHeights = new int[this.glyphs.length];

		for ( i = 0; i < glyphs.length; i++ ) {
			this.glyphHeights[i] = this.glyphs[i].a();
		}
	}

	final Shape interpolate( Shape ideal, double value ) {
		return null;
	}

	/*
     * -- animator stuff --
     */

	public final void translate( Vector2 by ) {
		this.position.add( by );
	}

	public final void scale( Vector2 zoom ) {
		this.position.multiply( zoom );
		this.size.multiply( zoom );
	}

	public final void rotate( double r ) {
		this.position.rotate( r );
	}

	/*
     * -- rendering --
     */

	protected final void draw( Canvas context ) {
		// mapY returns the value left by the map call just before it, so it must directly follow
		// its X call; after mapScaledX it yields the scaled height, without origin or rotation.
		int x = projection.mapX( this.position.x,
								 this.position.y );
		int y = projection.mapY();
		int w = projection.mapScaledX( this.size.x,
									   this.size.y );
		int h = projection.mapY();

		// draw stroke
		if ( this.stroke != null ) {
			context.a( stroke.toRgb() );
			// Subtracting half the size centers the box on the projected point; for w = 60 at x =
			// 100, it starts at 70.
			context.d( x - ( w >> 1 ),
						   y - ( h >> 1 ),
						   w,
						   h );
		}

		// draw text inside
		if ( this.fill != null ) {
			// find font
			int i;

			// The search runs from the last index down and stops at the first one whose stored
			// values both fit within w and h; if none fit, i ends at -1 and index 0 is used.
			for ( i = this.glyphs.length - 1; i >= 0; i-- ) {
				if ( ( this.glyphWidths[i] <= w &&
					   this.glyphHeights[i] <= h ) ) {
					break;
				}
			}

			if ( i < 0 ) {
				i = 0;
			}

			context.a( fill.toRgb() );
			context.a( this.glyphs[i] );

			// draw centered
			context.a( text,
					   x - ( this.glyphs[i].a( text ) >> 1 ),
					   y - ( this.glyphHeights[i] >> 1 ) );

			// draw bounding
			if ( Assets.isEnabled() == true ) {
				// The outline is drawn only when Assets reports enabled and only when a fill is
				// set, since it sits inside the fill branch.
				context.a( Assets.red );
				context.e( x - ( w >> 1 ),
						   y - ( h >> 1 ),
						   w,
						   h );
			}
		}
	}

	public final String toString() {
		return "string text=" + this.text + " orig=" + this.position.toString() + " size=" + size.toString();
	}
}
