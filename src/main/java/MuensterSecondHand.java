/*
 * Draws a second hand from three shapes in one scene: a needle along the x axis out to 0.45, a
 * tail back to -0.13 and a round cap at the centre. Each paint call first recolours the shared
 * shapes through applyColors. It then sets origin, scale and the inherited rotation and draws.
 * This way the background and foreground passes reuse the same shapes.
 */
import a.a.a.b_2;

import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.OvalShape;
import ch.oli4.mobile.grob.Scene;
import ch.oli4.mobile.grob.Vector2;
import ch.oli4.mobile.grob.PolygonShape;
import ch.oli4.mobile.grob.GradientShape;
import ch.oli4.mobile.waotch.ui.Painter;

public final class MuensterSecondHand extends Painter {
	
	private PolygonShape needle; 
	private GradientShape tail;
	private GradientShape cap;
	
	private Scene layer;
	
	private Color tint;
	private Color highlight;
	private Color dark;
	
	
	
	
	public MuensterSecondHand(Color colorLight, Color colorTint, Color colorDark){
		this.tint = colorTint;
		// Same highlight derivation as the main hands: scaled 4.5, desaturate 0.2.
		this.highlight = colorTint.scaled(4.5f).desaturate(0.2f);
		
		this.dark = colorDark;
		
		layer = new Scene();
		
		// The needle narrows from 0.01 wide at the centre to 0.0062 at its tip.
		this.needle = new PolygonShape(null, new Vector2[]{new Vector2(0 , -0.005),new Vector2(0.45,-0.00310),new Vector2(0.45,0.00310),new Vector2(0,0.005)});
		needle.setStroke(tint);
		layer.add(needle);
		
		this.tail = new GradientShape(
				new PolygonShape(null, new Vector2[]{new Vector2(-0.13, -0.008), new Vector2( 0, -0.007), new Vector2(0,0.007), new Vector2(-0.13,0.008)} ),
				new PolygonShape(null, new Vector2[]{new Vector2(-0.13, -0.005), new Vector2( 0, 0.000), new Vector2(0, 0.000), new Vector2(-0.09, 0.000)} ),
				3
				);
		
		tail.setStroke(tint);
		layer.add(tail);
		
		
		this.cap = new GradientShape(new OvalShape (new Vector2(0,0), new Vector2(0.026,0.026)),new OvalShape (new Vector2(-0.0052,-0.0052),new Vector2(0.00052,0.00052)),8);
		layer.add(cap);
	}
	
	
	
	
	@Override
	protected final void paintBackground(b_2 g, int x, int y, int width, int height) {
		applyColors(dark, dark);
		
		
		// The background origin is x and y scaled by 1.02, so x 100 gives 102, and both colours
		// are dark.
		layer.setOrigin(x * 1.02, y * 1.02 );
		layer.setScale(width, height);
		
		layer.setRotation(this.rotation);
		layer.draw(g);
		
	}

	@Override
	protected final void paintForeground(b_2 g, int x, int y, int width, int height) {
		applyColors(tint, highlight);
		
		layer.setOrigin(x, y );
		layer.setScale(width, height);
		
		layer.setRotation(this.rotation);
		layer.draw(g);
		
	}




	/**
	 * The needle takes only c1; the tail and the cap get both colours.
	 */
	private void applyColors(Color c1, Color c2){
		this.needle.setStroke(c1);
		this.tail.setEndpointsEased(c1, c2, 2);
		this.cap.setEndpoints(c1, c2);
		
	}
	

	@Override
	public final void onTick(int elapsed) {
		
	}

}
