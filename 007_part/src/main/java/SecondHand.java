import a.a.a.b_2;

import ch.oli4.mobile.graphics.Color;
import ch.oli4.mobile.graphics.Ellipse;
import ch.oli4.mobile.graphics.Layer;
import ch.oli4.mobile.graphics.Point;
import ch.oli4.mobile.graphics.Polygon;
import ch.oli4.mobile.graphics.ShapeBlend;
import ch.oli4.mobile.waotch.ui.LayeredView;

/**
 * Second hand drawn twice per frame from the same shapes: a dark pass, then a tinted pass.
 */
public final class SecondHand extends LayeredView {
	
	private Polygon needle; 
	private ShapeBlend tip;
	private ShapeBlend cap;
	
	private Layer layer;
	
	private Color tint;
	private Color shade;
	private Color dark;
	
	
	
	
	public SecondHand(Color colorLight, Color colorTint, Color colorDark){
		this.tint = colorTint;
		// Same highlight derivation as the main hands: scale 4.5, fade 0.2.
		this.shade = colorTint.scale(4.5f).fade(0.2f);
		
		this.dark = colorDark;
		
		layer = new Layer();
		
		// The needle runs from the centre to 0.45 and tapers from 0.010 to 0.0062 wide.
		this.needle = new Polygon(null, new Point[]{new Point(0 , -0.005),new Point(0.45,-0.00310),new Point(0.45,0.00310),new Point(0,0.005)});
		needle.setColor(tint);
		layer.add(needle);
		
		// The tail extends 0.13 behind the centre.
		this.tip = new ShapeBlend(
				new Polygon(null, new Point[]{new Point(-0.13, -0.008), new Point( 0, -0.007), new Point(0,0.007), new Point(-0.13,0.008)} ),
				new Polygon(null, new Point[]{new Point(-0.13, -0.005), new Point( 0, 0.000), new Point(0, 0.000), new Point(-0.09, 0.000)} ),
				3
				);
		
		tip.setColor(tint);
		layer.add(tip);
		
		
		this.cap = new ShapeBlend(new Ellipse (new Point(0,0), new Point(0.026,0.026)),new Ellipse (new Point(-0.0052,-0.0052),new Point(0.00052,0.00052)),8);
		layer.add(cap);
	}
	
	
	
	
	@Override
	protected final void drawBackground(b_2 g, int rotX, int rotY, int width, int height) {
		applyColors(dark, dark);
		
		
		// The dark copy sits 2% further from the origin than the foreground pass.
		layer.setPosition(rotX * 1.02, rotY * 1.02 );
		layer.setSize(width, height);
		
		// Both passes use the same rotation, so the two copies stay aligned.
		layer.setRotation(this.rotation);
		layer.paint(g);
		
	}

	@Override
	protected final void drawForeground(b_2 g, int rotX, int rotY, int width, int height) {
		// Colors must be reapplied here, or the shared shapes keep the dark colors from the
		// background pass.
		applyColors(tint, shade);
		
		layer.setPosition(rotX, rotY );
		layer.setSize(width, height);
		
		layer.setRotation(this.rotation);
		layer.paint(g);
		
	}




	private void applyColors(Color c1, Color c2){
		this.needle.setColor(c1);
		this.tip.setColorsFromStep(c1, c2, 2);
		this.cap.setColors(c1, c2);
		
	}
	

	@Override
	public final void onTick(int elapsed) {
		
	}

}
