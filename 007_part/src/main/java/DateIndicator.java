/*
 * Draws a date disc for the watch face. The constructor builds a scene of two gradient rings, a
 * lightened inner oval and a black date label, all centred at (0.25, 0) in unit coordinates. Each
 * background paint writes the clock's current day of month into the label, then places and scales
 * the scene to the given rectangle before drawing it. Ticks and foreground painting do nothing
 * here.
 */
import java.util.Calendar;

import a.a.a.ag;
import a.a.a.b_2;

import ch.oli4.mobile.graphics.DateLabel;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.OvalShape;
import ch.oli4.mobile.grob.Scene;
import ch.oli4.mobile.grob.Vector2;
import ch.oli4.mobile.grob.GradientShape;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.ui.Painter;

public final class DateIndicator extends Painter{
	private Clock clock;
	private Color fillColor;	
	private Scene layer;
	private DateLabel dateLabel;
	
	
	public DateIndicator(Clock clock, Color colorLight, Color colorDark, Color shadeLight){
		this.clock = clock;
		this.fillColor = colorLight;
		
		
		layer = new Scene();
		
		
		// Outer oval radius is 0.5/10 = 0.05 and inner is 0.082/2 = 0.041, both at the label's
		// centre; the second ring repeats these with the 225 and 180 arguments and swaps the 0.55
		// and 1.45 colour endpoints.
		GradientShape def1 = new GradientShape(new OvalShape( new Vector2(0.25,0),new Vector2(0.5/ 10,0.5 /10)),
				new OvalShape( new Vector2(0.25,0),new Vector2(0.082/ 2,0.082  /2)), 4);
		
		def1.setEndpoints(fillColor.scaled(0.55f), fillColor.scaled(1.45f));
		layer.add(def1);
		
		
		
		GradientShape def2 = new GradientShape( new OvalShape( new Vector2(0.25,0),new Vector2(0.5/ 10,0.5 /10), 225, 180 ),
				new OvalShape( new Vector2(0.25,0),new Vector2(0.082/ 2,0.082  /2), 225, 180 ), 4);
		
		def2.setEndpoints(fillColor.scaled(1.45f), fillColor.scaled(0.55f));
		layer.add(def2);
		
		OvalShape def3 = new OvalShape( new Vector2(0.25,0),new Vector2(0.082/ 2,0.082  /2));
		def3.setFill(fillColor.lighten());
		layer.add(def3);
		
		
		this.dateLabel = new DateLabel(new Vector2(0.25,0),
				new Vector2(0.082 , 0.0615),				
				ag.a(0, 1, 8), "44" );
		
		this.dateLabel.setColor(new Color(0x000000));
		layer.add(this.dateLabel);
		
	}
	
	
	
	
	@Override
	public final void onTick(int elapsed) {
		
	}


	@Override
	protected final void paintBackground(b_2 g, int x, int y, int width, int height) {
		// The day is read on every paint, so on the 7th the label shows "7"; the initial "44" is
		// replaced before the scene is first drawn.
		dateLabel.setText(String.valueOf(clock.getCalendar().get(Calendar.DATE)));
		
		// Origin and scale are reset on each paint, so the unit-coordinate scene follows whatever
		// area it is given.
		layer.setOrigin(x, y);
		layer.setScale(width, height);
		
		layer.draw(g);
		
	}


	@Override
	protected final void paintForeground(b_2 g, int x, int y, int width,
			int height) {
		
	}

}
