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

/**
 * Static dial. All shapes are built once in the constructor and only repositioned when drawn.
 */
public final class MuensterClockFace extends FaceView{
	private Scene handLayer;
	private Scene bodyLayer;
	private Color accentColor;
	private BitmapLabel label;
	private PolygonShape[] dial;
	private GradientShape hourLayer;
	private GradientShape ring1;
	private GradientShape ring2;
	private ag labelFont;
	
	public MuensterClockFace(Color accentColor){
		this.accentColor = accentColor;
		
		Color faceBase    = new Color(0x444444);
        Color faceRim      = new Color(0x999999);
        Color faceAccent   = new Color(0xFFFFFF);
        Color back = new Color(0x000000);
		
		
		this.bodyLayer = new Scene();
		
		
		// Rim band between radius 0.5 and 0.48.
		GradientShape rim = new GradientShape(new OvalShape( new Vector2(0.0,0.0),new Vector2(0.5,0.5)),
				new OvalShape( new Vector2(0.0,0.0),new Vector2(0.48,0.48)), 4);
		
		rim.setEndpoints(faceBase.darken(), faceAccent);
		
		bodyLayer.add(rim);
		
		
		/* Rings */
		this.hourLayer = new GradientShape(new OvalShape( new Vector2(0.0,0.0),new Vector2(0.48,0.48)),
				new OvalShape( new Vector2(0.0,0.0),new Vector2(0.24,0.24)), 24);
		
		
		
		hourLayer.setEndpoints(accentColor.scaled(0.7f), accentColor.scaled(1.0f));
		bodyLayer.add(hourLayer);
		
		
		
		// The angle values 68 and 248 differ by 180, so ring2 mirrors ring1 through the centre.
		this.ring1 = new GradientShape( new OvalShape( new Vector2(0.0,0.0),new Vector2(0.48,0.48),68,135),
				new OvalShape( new Vector2(0.0,0.0),new Vector2(0.0,0.0),68,135),24);
		
		
		ring1.setColorsLinear(faceAccent,accentColor.darken().darken());
		bodyLayer.add(ring1);
		
		
		this.ring2 = new GradientShape( new OvalShape( new Vector2(0.0,0.0),new Vector2(0.48,0.48),248,135),
				new OvalShape( new Vector2(0.0,0.0),new Vector2(0.0,0.0),248,135),24);
		
		
		ring2.setColorsLinear(faceAccent,accentColor.darken().darken());
		bodyLayer.add(ring2);
		
		
		// Outlines the rim's outer edge at 0.5. corner below outlines its inner edge at 0.48.
		OvalShape inset = new OvalShape( new Vector2(0.0,0.0), new Vector2(0.5, 0.5));
		inset.setStroke(accentColor.scaled(0.5f));
		
		bodyLayer.add(inset);
		
		OvalShape corner = new OvalShape( new Vector2(0.0,0.0), new Vector2(0.48, 0.48));
		corner.setStroke(faceRim.scaled(0.5f));
		bodyLayer.add(corner);
		
		
		this.labelFont = ag.a(0, 2, 8);
		this.label = new BitmapLabel(new Vector2(0.0,0.22),
				new Vector2(0.4 , 0.06),
				labelFont,"automatic" );
		
		this.label.setFill(back);
		bodyLayer.add(this.label);
		
		
		
		Emblem ic = new Emblem(this, new Vector2(0.0,-0.22),new Vector2(0.3,0.13));
		this.bodyLayer.add(ic);
		
		
		dial = new PolygonShape[60];
		
		
		
		
		/* Minute ticks */
		
		Color dialShade = new Color(0x383838);
		
		// 60 ticks times 6 degrees is 360. Each tick is 0.006 wide and 0.024 tall, at radius about
		// 0.45, just inside the rim.
		for (int i= 0; i < dial.length;i++){
			
			dial[i] = new PolygonShape(null, 
					new Vector2[]{new Vector2(-0.003,-0.012),new Vector2(0.003,-0.012),new Vector2(0.003,0.012),new Vector2(-0.003,0.012)});
			
			
			dial[i].translate(new Vector2(0.0,-0.44999999999999996));
			dial[i].scale(i*6);
			dial[i].setStroke(dialShade);
			bodyLayer.add(dial[i]);
		}
		
		
		
		/* Hour Indication */
		GradientShape[] hour = new GradientShape[12];
		

		// 12 markers times 30 degrees is 360. Each bar is 0.013 by 0.104, centred at radius 0.37.
		// It blends in 16 steps towards a narrower right-half bar.
		for (int i= 0; i < hour.length;i++){
			hour[i] = new GradientShape(new PolygonShape(null,  
					new Vector2[]{new Vector2(-0.0065,-0.052),new Vector2(0.0065,-0.052),new Vector2(0.0065,0.052),new Vector2(-0.0065,0.052)}),
					new PolygonShape(null,  
							new Vector2[]{new Vector2(0.00325,-0.026),new Vector2(0.0065,-0.026),new Vector2(0.0065,0.026),new Vector2(0.00325,0.026)}), 16);
					
			
			
			hour[i].translate(new Vector2(0.0,-0.37));
			hour[i].scale(i*30);
			hour[i].setEndpoints(faceBase.darken(), faceRim.lighten());
			bodyLayer.add(hour[i]);
		
			
		}
		
		
		/* Hand Layers */
		this.handLayer =new Scene();
		
		// Radius 0.48 × 1.02 = 0.4896, just past the rim's inner edge and still inside 0.5.
		FaceRing boring = new FaceRing(this,
				new Vector2(),
				new Vector2(0.48, 0.48).scale(1.02) );
		handLayer.add(boring);
		
	}
	
	/**
	 * Paints the body layer: rim, rings, ticks, markers, label and info panel.
	 */
	public final void paintFace(b_2 g, int rotX, int rotY, int width, int height){		
		this.bodyLayer.setScale(width,height);
		this.bodyLayer.setOrigin(rotX, rotY);
	
		bodyLayer.draw(g);	
		
	}
	
	/**
	 * Paints the overlay layer.
	 */
	public final void paintDetails(b_2 g, int rotX, int rotY, int width, int height){
		
		
		this.handLayer.setScale(width,height);
		this.handLayer.setOrigin(rotX, rotY);
		handLayer.draw(g);
	
	}
	
	
	
	@Override
	public final void onTick(int elapsed) {
		
		
	}

}
