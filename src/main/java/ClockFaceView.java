/*
 * Draws the fixed dial artwork from two Scenes built once in the constructor. The main scene holds
 * two half-ring gradients, a background gradient, a face ring, minute ticks, eleven numerals, a
 * sub dial with its ticks and six labels, and an emblem; the overlay holds one larger face ring.
 * Shapes are laid out around (0, 0) in unit coordinates. paintFace and paintDetails only set a
 * scene's scale to the given width and height and its origin to the given x and y before drawing.
 * onTick ignores its value.
 */
import a.a.a.ag;
import a.a.a.b_2;

import ch.oli4.mobile.grob.BitmapLabel;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.GradientShape;
import ch.oli4.mobile.grob.OvalShape;
import ch.oli4.mobile.grob.Scene;
import ch.oli4.mobile.grob.TextShape;
import ch.oli4.mobile.grob.Vector2;
import ch.oli4.mobile.waotch.dial.Emblem;
import ch.oli4.mobile.waotch.dial.FaceRing;
import ch.oli4.mobile.waotch.dial.TickRing;
import ch.oli4.mobile.waotch.ui.FaceView;

public final class ClockFaceView
		extends FaceView {
	private Scene scene;
	private Scene overlay;

	public ClockFaceView( Color face, Color hour, Color minute ) {
        // The result, scaled by 0.75, colors both half-rings: once as it is and once scaled again
        // by 0.7.
        Color tickColor = new Color(0x827772);
        tickColor = tickColor.scaled( 0.75f );

		scene = new Scene();

        // ring
        GradientShape ring = new GradientShape( new OvalShape( new Vector2( 0.0, 0.0 ),
                                                               new Vector2( 0.5, 0.5 ),
                                                               45, 180 ),
												new OvalShape( new Vector2( 0.0, 0.0 ),
                                                               new Vector2( 0.482, 0.482 ),
                                                               45, 180 ),
                                                8 );
		// The two half-rings differ only in their first angle argument, 45 against 225, and in
		// having their endpoint colors roughly swapped.
		ring.setEndpoints( minute, tickColor );
		scene.add( ring );

        // clip
        GradientShape clip = new GradientShape( new OvalShape( new Vector2( 0.0, 0.0 ),
                                                               new Vector2( 0.5, 0.5 ),
                                                               225, 180 ),
												new OvalShape( new Vector2( 0.0, 0.0 ),
                                                               new Vector2( 0.482, 0.482 ),
                                                               225, 180 ),
                                                8 );
		clip.setEndpoints( tickColor.scaled(0.7f), minute.scaled( 0.99f ) );
		scene.add( clip );

		// background
		GradientShape background = new GradientShape( new OvalShape( new Vector2( 0.0, 0.0 ),
																	 new Vector2( 0.482, 0.482 ) ),
													  new OvalShape( new Vector2( 0.0, 0.0 ),
																	 new Vector2( 0.0482, 0.0482 ) ),
													  36
													  );
		// The background gradient runs from an outer oval of 0.482 to an inner one a tenth of
		// that, 0.0482, with 36 as its last argument.
		background.setEndpointsEased( face.scaled( 0.56f ), face.scaled( 1.1f ), -2 );
		scene.add( background );

        // One font value, shared by all six sub-dial labels.
        ag labelFont = ag.a( 0, 2, 8 );

        // face ring
        FaceRing faceRing = new FaceRing( 0.415, this );
        scene.add( faceRing );

        // minute ticks
        TickRing ticks = new TickRing( new Vector2(), 0.45, 0.435, 12, 60, 1.0 );
        ticks.setColor( hour );
        scene.add( ticks );

        // hour numerals, 12 is left out
        for ( int i = 1; i <= 12; i++ ) {
            // Numbers 1 to 11 start at (0, -0.385) and are turned by i times -30 degrees (3 by
            // -90), so they sit 30 degrees apart and the place of 12 stays empty.
            if ( i != 12 ) {
                TextShape numeral = new TextShape( this,
                                                   new Vector2( 0.0, -0.385 ),
                                                   0.075, 0.06,
                                                   "edwardian",
                                                   "" + i );
                numeral.rotate( i * -30 );
                scene.add( numeral );
            }
        }

        // sub dial
        Vector2 subCenter = new Vector2( 0.0, -0.24 );
        // Same center as the hour hand that ClockFace creates at (0, -0.24).
        GradientShape subDial = new GradientShape( new OvalShape( subCenter,
                                                                  new Vector2( 0.18020000000000003, 0.18020000000000003 ) ),
                                                   new OvalShape( subCenter,
                                                                  new Vector2( 0.017, 0.017 ) ),
                                                   8 );
        subDial.setEndpoints( face.scaled( 0.95f ), face.scaled( 1.0f ) );
        subDial.setColorsLinear( face.scaled( 1.1f ), face.scaled( 0.9f ) );
        scene.add( subDial );

        // sub dial ticks
        TickRing subTicks = new TickRing( subCenter, 0.17, 0.1615, 12, 60, 1.0 );
        subTicks.setColor( minute );
        scene.add( subTicks );

        // sub dial labels
        String[] labels = { "60", "10", "20", "30", "40", "50" };

        for ( int i = 0; i < labels.length; i++ ) {
            BitmapLabel label = new BitmapLabel( new Vector2( 0.0, -0.119 ),
                                                 new Vector2( 0.1, 0.06 ),
                                                 labelFont,
                                                 labels[i] );
            // Each label is turned about the origin by -i * 60 degrees before it is moved onto the
            // sub dial. For i = 3, (0, -0.119) becomes (0, 0.119) and then (0, -0.121).
            // Translating first would turn the labels about the main center instead.
            label.rotate( -i * 360 / labels.length );
            label.translate( new Vector2( 0.0, -0.24 ) );
            label.setFill( minute.desaturate( 0.8f ).scaled( 0.8f ) );
            scene.add( label );
        }

        // emblem
        scene.add( new Emblem( this, new Vector2( 0.0, 0.04 ), new Vector2( 0.3, 0.18 ) ) );

        // overlay
        overlay = new Scene();
        // scale changes the vector and returns it, so the overlay ring gets 0.482 * 1.1 = 0.5302.
        overlay.add( new FaceRing( this, new Vector2(), new Vector2( 0.482, 0.482 ).scale( 1.1 ) ) );
	}

    // draw background
	public final void paintFace( b_2 g,
							    int x, int y,
							    int w, int h ) {
		// Scale and origin are reset on every call, so the same unit-coordinate scene maps to
		// whatever rectangle the caller passes.
		scene.setScale( w, h );
		scene.setOrigin( x, y );
		scene.draw( g );
	}

    // draw background overlay
    public final void paintDetails( b_2 g,
							 	   int x, int y,
								   int w, int h ) {
        overlay.setScale( w, h );
		overlay.setOrigin( x, y );
		overlay.draw( g );
    }

    // nothing to do here
    public final void onTick( int value ) {
    }
}
