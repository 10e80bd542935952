/*
 * Draws the static dial in two layers built once by the constructor: the main layer holds two
 * half-ring wedges, a shaded centre disc, hour marks, a minute sub-dial centred at (0, -0.22) with
 * rotated labels, inner ticks, even hour numerals and a day display, and the overlay holds one
 * SecondsHand. paintFace and paintDetails each fit one layer to the given rectangle and paint it;
 * onTick does nothing.
 */
import a.a.a.ag;
import a.a.a.b_2;

import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.draw.LetterRow;
import ch.oli4.mobile.draw.BlendShape;
import ch.oli4.mobile.draw.Ellipse;
import ch.oli4.mobile.draw.TextItem;
import ch.oli4.mobile.draw.ViewTransform;
import ch.oli4.mobile.drawing.Point;
import ch.oli4.mobile.waotch.dial.DayDisplay;
import ch.oli4.mobile.waotch.face.HourMarks;
import ch.oli4.mobile.waotch.face.MinuteTicks;
import ch.oli4.mobile.waotch.dial.SecondsHand;
import ch.oli4.mobile.waotch.ui.FaceView;

/** Static part of the clock face (wedges, dials, labels) plus an overlay layer. */
public final class ClockHandsView extends FaceView {

	/**
	 * paintFace paints this layer, and paintDetails paints overlayLayer separately.
	 */
	private ViewTransform mainLayer;
	/**
	 * Holds only the overlay SecondsHand, painted by paintDetails.
	 */
	private ViewTransform overlayLayer;

    /**
     * BaseClockFace passes its accentColor as foregroundColor and its handColor as ambientColor.
     */
    public ClockHandsView(Color backgroundColor,Color dialColor,
    		Color foregroundColor,Color ambientColor) {

    	// A fixed shade rather than a parameter, so both edge wedges keep it in every palette.
    	Color shadowColor=new Color(0x827772).scale(0.75f);

		mainLayer = new ViewTransform();

       //background wedges
		BlendShape wedge1=new BlendShape(
				new Ellipse(new Point(0.0,0.0),new Point(0.5,0.5),45,180),
				new Ellipse(new Point(0.0,0.0),new Point(0.482,0.482),45,180),8);
		wedge1.setColors(foregroundColor,shadowColor);
		mainLayer.addChild(wedge1);

		// Same ring between radii 0.482 and 0.5 as wedge1, with angle argument 225 instead of 45
		// and darker colours.
		BlendShape wedge2=new BlendShape(
				new Ellipse(new Point(0.0,0.0),new Point(0.5,0.5),225,180),
				new Ellipse(new Point(0.0,0.0),new Point(0.482,0.482),225,180),8);
		wedge2.setColors(shadowColor.scale(0.7f),foregroundColor.scale(0.99f));
		mainLayer.addChild(wedge2);

		/** center  */
		BlendShape centerWedge=new BlendShape(
				new Ellipse(new Point(0.0,0.0),new Point(0.482,0.482)),
				new Ellipse(new Point(0.0,0.0),new Point(0.0482,0.0482)),
				36);
		centerWedge.setColors(backgroundColor.scale(0.58f),backgroundColor.scale(1.1f),-2);
		mainLayer.addChild(centerWedge);

		ag labelFont=ag.a(0,2,8);

		SecondsHand seconds=new SecondsHand(0.415,this);
		mainLayer.addChild(seconds);

		//hour Dial

		HourMarks hourDial=new HourMarks(
				new Point(),0.450,
				0.435,12,60,1.0);
		hourDial.paint(dialColor);
		mainLayer.addChild(hourDial);

		//minutes Dial
		Point minuteDialPos=new Point(0,-0.22);
		BlendShape minuteDialWedge=new BlendShape(
				new Ellipse(minuteDialPos,new Point(0.21200000000000002,0.21200000000000002)),
				new Ellipse(minuteDialPos,new Point(0.020000000000000004,0.020000000000000004)),
				8);
		minuteDialWedge.setColors(backgroundColor.scale(0.95f),backgroundColor.scale(1.0f));
		minuteDialWedge.setEdge(backgroundColor.scale(1.1f),backgroundColor.scale(0.9f));
		mainLayer.addChild(minuteDialWedge);

		HourMarks minuteDial=new HourMarks(
				minuteDialPos,0.200,
				0.19,12,60,1.0);
		minuteDial.paint(foregroundColor);
		mainLayer.addChild(minuteDial);

		new Point();

		//inner clock
		MinuteTicks innerAnalogClock=new MinuteTicks(0.135, 50);
		innerAnalogClock.paint(ambientColor);
		mainLayer.addChild(innerAnalogClock);

		double radius=0.37;

		String[] ss=new String[] {"dec",".","10",".","apr",".","30",".","aug",".","50","."};
		for (int i=0;i<ss.length;i++) {
			TextItem p=new TextItem(
					new Point(0,-0.13999999999999999),
					new Point(0.1,0.06),
					labelFont,
					ss[i]
					);
			// Integer division: with 12 entries each label turns by 30 degrees, so i = 3 gives
			// -90; the step stays exact only while 360 is a multiple of ss.length.
			p.rotate(-i*360/ss.length);
			p.moveTo(new Point(0,-0.22));
			p.setColor(foregroundColor.desaturate(0.8f).scale(0.8f));
			mainLayer.addChild(p);
		}

		//hour Dial labels
		int max=24;
		// Only even hours get a numeral and 12 and 24 are skipped, leaving ten numerals 2 to 22;
		// rotate(180 - i*15) gives 15 degrees per hour, so i = 6 turns by 90.
		for (int i=1;i<=max;i++) {
			int step=2;
			if ((i % step)==0) {
				if (i==12 || i==24)
					continue;
				LetterRow p=new LetterRow(
						this,
						new Point(0,-radius),
						0.07,0.05,"edwardian",
						""+i);
				p.rotate(180-i*15);
				mainLayer.addChild(p);
			}
		}

		//dayDial
		DayDisplay dayDial=new DayDisplay(
				this,new Point(0,0.06),new Point(0.30,0.18));
		mainLayer.addChild(dayDial);

    	//Overlay

    	overlayLayer = new ViewTransform();
        SecondsHand clockSeconds=new SecondsHand(this,new Point(),
        		new Point(0.48200,0.52056)
        		.scaleBy(1.02));
        overlayLayer.addChild(clockSeconds);

	}

	/**
	 * Scale and offset are set on every call, so the layer follows whatever rectangle the caller
	 * passes.
	 */
	public final void paintFace(b_2 g, int x, int y, int width, int height) {
		mainLayer.setScale(width, height);
		mainLayer.setOffset(x, y);
		mainLayer.paint(g);

	}

	/**
	 * Paints the overlay the same way, independently of paintFace.
	 */
	public final void paintDetails(b_2 g, int x, int y, int width, int height) {
		overlayLayer.setScale(width, height);
		overlayLayer.setOffset(x, y);
		overlayLayer.paint(g);

	}

	/**
	 * Empty: nothing in this view changes per tick.
	 */
	public final void onTick(int i) {
	}

}
