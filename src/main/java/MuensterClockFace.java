/*
 * Builds a fixed dial once, in the constructor, as two scenes: bodyLayer holds the rim, accent
 * rings, outlines, label, emblem, 60 minute ticks and 12 hour marks, and glassLayer holds only the
 * glass ring. All shapes are laid out around (0,0), with the rim's radius 0.5 as the widest
 * extent. Each paint call gives its layer the caller's box before drawing.
 */
import a.a.a.ag;
import a.a.a.b_2;

import ch.oli4.mobile.grob.BitmapLabel;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.OvalShape;
import ch.oli4.mobile.grob.PolygonShape;
import ch.oli4.mobile.grob.Scene;
import ch.oli4.mobile.grob.GradientShape;
import ch.oli4.mobile.grob.Vector2;
import ch.oli4.mobile.waotch.dial.Emblem;
import ch.oli4.mobile.waotch.dial.FaceRing;
import ch.oli4.mobile.waotch.ui.FaceView;

public final class MuensterClockFace extends FaceView{
	/**
	 * Drawn only by paintDetails; bodyLayer is drawn by paintFace, and the two layers keep their
	 * own scale and origin.
	 */
	private Scene glassLayer;
	private Scene bodyLayer;
	private Color accentColor;
	private BitmapLabel label;
	private PolygonShape[] minuteTicks;
	private GradientShape hourRing;
	private GradientShape ring1;
	private GradientShape ring2;
	private ag labelFont;
	
	public MuensterClockFace(Color accentColor){
		this.accentColor = accentColor;
		
		Color faceBase    = new Color(0x444444);
        Color faceRim      = new Color(0x999999);
        Color faceAccent   = new Color(0xFFFFFF);
        Color black = new Color(0x000000);
		
		
		this.bodyLayer = new Scene();
		
		
		// Rim band between radius 0.5 and 0.48, the widest shape on the dial.
		GradientShape rim = new GradientShape(new OvalShape( new Vector2(0.0,0.0),new Vector2(0.5,0.5)),
				new OvalShape( new Vector2(0.0,0.0),new Vector2(0.48,0.48)), 4);
		
		rim.setEndpoints(faceBase.darken(), faceAccent);
		
		bodyLayer.add(rim);
		
		
		/* Rings */
		this.hourRing = new GradientShape(new OvalShape( new Vector2(0.0,0.0),new Vector2(0.48,0.48)),
				new OvalShape( new Vector2(0.0,0.0),new Vector2(0.24,0.24)), 24);
		
		
		
		// The ring runs from radius 0.48 in to 0.24, coloured from the accent scaled by 0.7 to the
		// accent scaled by 1.0.
		hourRing.setEndpoints(accentColor.scaled(0.7f), accentColor.scaled(1.0f));
		bodyLayer.add(hourRing);
		
		
		
		// Two arcs of 135 degrees each, starting at 68 and at 248 degrees; 248 is 68 plus 180, so
		// ring2 is ring1 turned half a turn. Their inner ovals have zero radius, so each narrows
		// to the centre.
		this.ring1 = new GradientShape( new OvalShape( new Vector2(0.0,0.0),new Vector2(0.48,0.48),68,135),
				new OvalShape( new Vector2(0.0,0.0),new Vector2(0.0,0.0),68,135),24);
		
		
		ring1.setColorsLinear(faceAccent,accentColor.darken().darken());
		bodyLayer.add(ring1);
		
		
		this.ring2 = new GradientShape( new OvalShape( new Vector2(0.0,0.0),new Vector2(0.48,0.48),248,135),
				new OvalShape( new Vector2(0.0,0.0),new Vector2(0.0,0.0),248,135),24);
		
		
		ring2.setColorsLinear(faceAccent,accentColor.darken().darken());
		bodyLayer.add(ring2);
		
		
		// Outlines the rim's outer edge at 0.5. innerOutline below outlines its inner edge at 0.48.
		OvalShape outerOutline = new OvalShape( new Vector2(0.0,0.0), new Vector2(0.5, 0.5));
		outerOutline.setStroke(accentColor.scaled(0.5f));
		
		bodyLayer.add(outerOutline);
		
		OvalShape innerOutline = new OvalShape( new Vector2(0.0,0.0), new Vector2(0.48, 0.48));
		innerOutline.setStroke(faceRim.scaled(0.5f));
		bodyLayer.add(innerOutline);
		
		
		this.labelFont = ag.a(0, 2, 8);
		// The label sits at y 0.22 and the emblem at y -0.22, mirrored about the centre.
		this.label = new BitmapLabel(new Vector2(0.0,0.22),
				new Vector2(0.4 , 0.06),
				labelFont,"automatic" );
		
		this.label.setFill(black);
		bodyLayer.add(this.label);
		
		
		
		Emblem emblem = new Emblem(this, new Vector2(0.0,-0.22),new Vector2(0.3,0.13));
		this.bodyLayer.add(emblem);
		
		
		minuteTicks = new PolygonShape[60];
		
		
		
		
		/* Minute ticks */
		
		Color dialShade = new Color(0x383838);
		
		for (int i= 0; i < minuteTicks.length;i++){
			
			minuteTicks[i] = new PolygonShape(null, 
					new Vector2[]{new Vector2(-0.003,-0.012),new Vector2(0.003,-0.012),new Vector2(0.003,0.012),new Vector2(-0.003,0.012)});
			
			
			// Moved 0.45 along y, inside the rim's inner edge at 0.48; the tick is 0.024 long. It
			// is then turned by i*6 degrees, so the 60 ticks step through 360 degrees; i 15 gives
			// 90.
			minuteTicks[i].translate(new Vector2(0.0,-0.44999999999999996));
			minuteTicks[i].rotate(i*6);
			minuteTicks[i].setStroke(dialShade);
			bodyLayer.add(minuteTicks[i]);
		}
		
		
		
		/* Hour Indication */
		GradientShape[] hourMarks = new GradientShape[12];
		

		for (int i= 0; i < hourMarks.length;i++){
			// The outer bar, 0.013 wide and 0.104 tall, blends to a bar spanning x 0.00325 to
			// 0.0065 and half as tall.
			hourMarks[i] = new GradientShape(new PolygonShape(null,  
					new Vector2[]{new Vector2(-0.0065,-0.052),new Vector2(0.0065,-0.052),new Vector2(0.0065,0.052),new Vector2(-0.0065,0.052)}),
					new PolygonShape(null,  
							new Vector2[]{new Vector2(0.00325,-0.026),new Vector2(0.0065,-0.026),new Vector2(0.0065,0.026),new Vector2(0.00325,0.026)}), 16);
					
			
			
			// Turned by i*30 degrees, so each hour mark lands on the angle of every fifth minute
			// tick, since i*30 equals (5i)*6.
			hourMarks[i].translate(new Vector2(0.0,-0.37));
			hourMarks[i].rotate(i*30);
			hourMarks[i].setEndpoints(faceBase.darken(), faceRim.lighten());
			bodyLayer.add(hourMarks[i]);
		
			
		}
		
		
		/* Glass Layer */
		this.glassLayer =new Scene();
		
		// Radius 0.48 scaled by 1.02 is about 0.4896, just past the rim's inner edge.
		FaceRing glass = new FaceRing(this,
				new Vector2(),
				new Vector2(0.48, 0.48).scale(1.02) );
		glassLayer.add(glass);
		
	}
	
	/**
	 * Paints the body layer: rim, rings, ticks, markers, label and emblem.
	 */
	public final void paintFace(b_2 g, int x, int y, int width, int height){		
		// Scale and origin are set on every call, so the layer follows whatever box the caller
		// passes.
		this.bodyLayer.setScale(width,height);
		this.bodyLayer.setOrigin(x, y);
	
		bodyLayer.draw(g);	
		
	}
	
	public final void paintDetails(b_2 g, int x, int y, int width, int height){
		
		
		this.glassLayer.setScale(width,height);
		this.glassLayer.setOrigin(x, y);
		glassLayer.draw(g);
	
	}
	
	
	
	@Override
	public final void onTick(int elapsed) {
		
		
	}

}
