import java.util.Calendar;

import a.a.a.ag;
import a.a.a.b_2;

import ch.oli4.mobile.graphics.Color;
import ch.oli4.mobile.graphics.Ellipse;
import ch.oli4.mobile.graphics.Layer;
import ch.oli4.mobile.graphics.Point;
import ch.oli4.mobile.graphics.ShapeBlend;
import ch.oli4.mobile.graphics.TextLabel;
import ch.oli4.mobile.waotch.core.FrameSource;
import ch.oli4.mobile.waotch.ui.LayeredView;

/**
 * Day-of-month disc centred at (0.25, 0), to the right of the dial centre.
 */
public final class DateIndicator extends LayeredView{
	private FrameSource frameSource;
	private Color fillColor;	
	private Layer layer;
	private TextLabel dateLabel;
	
	
	public DateIndicator(FrameSource frameSource, Color colorLight, Color colorDark, Color shadeLight){
		this.frameSource = frameSource;
		this.fillColor = colorLight;
		
		
		layer = new Layer();
		
		
		// Outer radius is 0.5/10 = 0.05 and inner radius is 0.082/2 = 0.041, which leaves a 0.009
		// bevel.
		ShapeBlend def1 = new ShapeBlend(new Ellipse( new Point(0.25,0),new Point(0.5/ 10,0.5 /10)),
				new Ellipse( new Point(0.25,0),new Point(0.082/ 2,0.082  /2)), 4);
		
		def1.setColors(fillColor.scale(0.55f), fillColor.scale(1.45f));
		layer.add(def1);
		
		
		
		// Same two ellipses with the color pair reversed, drawn with the arc values 225, 180.
		ShapeBlend def2 = new ShapeBlend( new Ellipse( new Point(0.25,0),new Point(0.5/ 10,0.5 /10), 225, 180 ),
				new Ellipse( new Point(0.25,0),new Point(0.082/ 2,0.082  /2), 225, 180 ), 4);
		
		def2.setColors(fillColor.scale(1.45f), fillColor.scale(0.55f));
		layer.add(def2);
		
		Ellipse def3 = new Ellipse( new Point(0.25,0),new Point(0.082/ 2,0.082  /2));
		def3.setFillColor(fillColor.brighter());
		layer.add(def3);
		
		
		// The label is 0.082 wide, which matches the inner disc's diameter. "44" only stands until
		// the first draw sets the real day.
		this.dateLabel = new TextLabel(new Point(0.25,0),
				new Point(0.082 , 0.0615),				
				ag.a(0, 1, 8), "44" );
		
		this.dateLabel.setColor(new Color(0x000000));
		layer.add(this.dateLabel);
		
	}
	
	
	
	
	/**
	 * Empty: the date is refreshed while drawing, not on ticks.
	 */
	@Override
	public final void onTick(int elapsed) {
		
	}


	@Override
	protected final void drawBackground(b_2 g, int rotX, int rotY, int width, int height) {
		// Calendar.DATE is the day of month, 1 to 31, so the label never exceeds two digits.
		dateLabel.setText(String.valueOf(frameSource.getCalendar().get(Calendar.DATE)));
		
		layer.setPosition(rotX, rotY);
		layer.setSize(width, height);
		
		layer.paint(g);
		
	}


	@Override
	protected final void drawForeground(b_2 g, int rotX, int rotY, int width,
			int height) {
		
	}

}
