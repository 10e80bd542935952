import a.a.a.ag;
import a.a.a.b_2;

import ch.oli4.mobile.graphics.Color;
import ch.oli4.mobile.graphics.Ellipse;
import ch.oli4.mobile.graphics.Layer;
import ch.oli4.mobile.graphics.Point;
import ch.oli4.mobile.graphics.Polygon;
import ch.oli4.mobile.graphics.ShapeBlend;
import ch.oli4.mobile.graphics.TextLabel;
import ch.oli4.mobile.waotch.ui.FaceView;
import ch.oli4.mobile.waotch.widget.InfoPanel;
import ch.oli4.mobile.waotch.widget.Overlay;

/**
 * Static dial. All shapes are built once in the constructor and only repositioned when drawn.
 */
public final class ClockFace extends FaceView{
	private Layer handLayer;
	private Layer bodyLayer;
	private Color accentColor;
	private TextLabel label;
	private Polygon[] dial;
	private ShapeBlend hourLayer;
	private ShapeBlend ring1;
	private ShapeBlend ring2;
	private ag labelFont;
	
	public ClockFace(Color accentColor){
		this.accentColor = accentColor;
		
		Color faceBase    = new Color(0x444444);
        Color faceRim      = new Color(0x999999);
        Color faceAccent   = new Color(0xFFFFFF);
        Color back = new Color(0x000000);
		
		
		this.bodyLayer = new Layer();
		
		
		// Rim band between radius 0.5 and 0.48.
		ShapeBlend rim = new ShapeBlend(new Ellipse( new Point(0.0,0.0),new Point(0.5,0.5)),
				new Ellipse( new Point(0.0,0.0),new Point(0.48,0.48)), 4);
		
		rim.setColors(faceBase.darker(), faceAccent);
		
		bodyLayer.add(rim);
		
		
		/* Rings */
		this.hourLayer = new ShapeBlend(new Ellipse( new Point(0.0,0.0),new Point(0.48,0.48)),
				new Ellipse( new Point(0.0,0.0),new Point(0.24,0.24)), 24);
		
		
		
		hourLayer.setColors(accentColor.scale(0.7f), accentColor.scale(1.0f));
		bodyLayer.add(hourLayer);
		
		
		
		// The angle values 68 and 248 differ by 180, so ring2 mirrors ring1 through the centre.
		this.ring1 = new ShapeBlend( new Ellipse( new Point(0.0,0.0),new Point(0.48,0.48),68,135),
				new Ellipse( new Point(0.0,0.0),new Point(0.0,0.0),68,135),24);
		
		
		ring1.setShadeColors(faceAccent,accentColor.darker().darker());
		bodyLayer.add(ring1);
		
		
		this.ring2 = new ShapeBlend( new Ellipse( new Point(0.0,0.0),new Point(0.48,0.48),248,135),
				new Ellipse( new Point(0.0,0.0),new Point(0.0,0.0),248,135),24);
		
		
		ring2.setShadeColors(faceAccent,accentColor.darker().darker());
		bodyLayer.add(ring2);
		
		
		// Outlines the rim's outer edge at 0.5. corner below outlines its inner edge at 0.48.
		Ellipse inset = new Ellipse( new Point(0.0,0.0), new Point(0.5, 0.5));
		inset.setLineColor(accentColor.scale(0.5f));
		
		bodyLayer.add(inset);
		
		Ellipse corner = new Ellipse( new Point(0.0,0.0), new Point(0.48, 0.48));
		corner.setLineColor(faceRim.scale(0.5f));
		bodyLayer.add(corner);
		
		
		this.labelFont = ag.a(0, 2, 8);
		this.label = new TextLabel(new Point(0.0,0.22),
				new Point(0.4 , 0.06),
				labelFont,"automatic" );
		
		this.label.setColor(back);
		bodyLayer.add(this.label);
		
		
		
		InfoPanel ic = new InfoPanel(this, new Point(0.0,-0.22),new Point(0.3,0.13));
		this.bodyLayer.add(ic);
		
		
		dial = new Polygon[60];
		
		
		
		
		/* Minute ticks */
		
		Color dialShade = new Color(0x383838);
		
		// 60 ticks times 6 degrees is 360. Each tick is 0.006 wide and 0.024 tall, at radius about
		// 0.45, just inside the rim.
		for (int i= 0; i < dial.length;i++){
			
			dial[i] = new Polygon(null, 
					new Point[]{new Point(-0.003,-0.012),new Point(0.003,-0.012),new Point(0.003,0.012),new Point(-0.003,0.012)});
			
			
			dial[i].setOffset(new Point(0.0,-0.44999999999999996));
			dial[i].setRotation(i*6);
			dial[i].setColor(dialShade);
			bodyLayer.add(dial[i]);
		}
		
		
		
		/* Hour Indication */
		ShapeBlend[] hour = new ShapeBlend[12];
		

		// 12 markers times 30 degrees is 360. Each bar is 0.013 by 0.104, centred at radius 0.37.
		// It blends in 16 steps towards a narrower right-half bar.
		for (int i= 0; i < hour.length;i++){
			hour[i] = new ShapeBlend(new Polygon(null,  
					new Point[]{new Point(-0.0065,-0.052),new Point(0.0065,-0.052),new Point(0.0065,0.052),new Point(-0.0065,0.052)}),
					new Polygon(null,  
							new Point[]{new Point(0.00325,-0.026),new Point(0.0065,-0.026),new Point(0.0065,0.026),new Point(0.00325,0.026)}), 16);
					
			
			
			hour[i].setOffset(new Point(0.0,-0.37));
			hour[i].setRotation(i*30);
			hour[i].setColors(faceBase.darker(), faceRim.brighter());
			bodyLayer.add(hour[i]);
		
			
		}
		
		
		/* Hand Layers */
		this.handLayer =new Layer();
		
		// Radius 0.48 × 1.02 = 0.4896, just past the rim's inner edge and still inside 0.5.
		Overlay boring = new Overlay(this,
				new Point(),
				new Point(0.48, 0.48).scale(1.02) );
		handLayer.add(boring);
		
	}
	
	/**
	 * Paints the body layer: rim, rings, ticks, markers, label and info panel.
	 */
	public final void drawHands(b_2 g, int rotX, int rotY, int width, int height){		
		this.bodyLayer.setSize(width,height);
		this.bodyLayer.setPosition(rotX, rotY);
	
		bodyLayer.paint(g);	
		
	}
	
	/**
	 * Paints the overlay layer.
	 */
	public final void drawDial(b_2 g, int rotX, int rotY, int width, int height){
		
		
		this.handLayer.setSize(width,height);
		this.handLayer.setPosition(rotX, rotY);
		handLayer.paint(g);
	
	}
	
	
	
	@Override
	public final void onTick(int elapsed) {
		
		
	}

}
