/*
 * Builds a fixed dial scene in the constructor and redraws it, scaled to the canvas and placed at
 * the given centre, each time paintFace runs. Shapes are added in this order: the outer two-part
 * ring, two bezel-coloured gradient bands, an emblem, a FaceRing and the hour ticks, ten numerals,
 * then a subdial at x -0.22 with weekday labels and one at 0.22 with labels counting in tens. The
 * constructor is the only place that adds to the scene, and onTick and paintDetails do nothing.
 */
import a.a.a.b_2;
import a.a.a.ag;
import ch.oli4.mobile.grob.OvalShape;
import ch.oli4.mobile.grob.GradientShape;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.Scene;
import ch.oli4.mobile.grob.BitmapLabel;
import ch.oli4.mobile.grob.TextShape;
import ch.oli4.mobile.grob.Vector2;
import ch.oli4.mobile.waotch.dial.Emblem;
import ch.oli4.mobile.waotch.dial.FaceRing;
import ch.oli4.mobile.waotch.dial.TickRing;
import ch.oli4.mobile.waotch.ui.FaceView;

public final class DialView extends FaceView {
	
	private Scene dial;
	
	public DialView(Color bezelColor, Color rimColor, Color mainColor) {
		super();
		
		
		// midTone and highTone are the gradient ends of both outer half rings, swapped and scaled
		// between the first half and the second.
		Color midTone = mainColor;
		Color highTone = new Color(0x827772).scaled(0.75f);
		
		new Color(0x222222);
		
		
		// One value shared by both outer half rings.
		int rotor = 8;

		dial = new Scene();
		
		GradientShape rim = new GradientShape(
				new OvalShape(new Vector2(0, 0), new Vector2(0.5, 0.5), 45, 180),
				new OvalShape(new Vector2(0, 0), new Vector2(0.482, 0.482), 45, 180),
				rotor);
		rim.setEndpoints(midTone, highTone);
		dial.add(rim);

		
		// Same two ovals as the rim except for 225 in place of 45, with the colour ends reversed
		// and scaled.
		GradientShape lens = new GradientShape(
				new OvalShape(new Vector2(0, 0), new Vector2(0.5, 0.5), 225, 180),
				new OvalShape(new Vector2(0, 0), new Vector2(0.482, 0.482), 225, 180),
				rotor);
		lens.setEndpoints(highTone.scaled(0.7f), midTone.scaled(0.99f));
		dial.add(lens);
		
		
		// This band runs from the 0.482 oval in to 0.400, and the next from 0.400 down to 0.04, so
		// each starts where the one before ends.
		GradientShape hourMarkers = new GradientShape(
				new OvalShape(new Vector2(0, 0), new Vector2(0.482, 0.482)),
				new OvalShape(new Vector2(0, -0.015), new Vector2(0.400, 0.400)),
				12);
		hourMarkers.setEndpointsEased(bezelColor.scaled(0.45f), bezelColor.scaled(0.98f), -2);
		dial.add(hourMarkers);
		GradientShape minuteMarkers = new GradientShape(
				new OvalShape(new Vector2(0, 0), new Vector2(0.400, 0.400)),
				new OvalShape(new Vector2(0, 0), new Vector2(0.04000000000000001, 0.04000000000000001)),
				24);
		minuteMarkers.setEndpoints(bezelColor.scaled(0.94f), bezelColor.scaled(1.1f));
		minuteMarkers.setColorsLinear(bezelColor.scaled(1.3f), bezelColor.scaled(0.9f));
		dial.add(minuteMarkers);
		
		
		// One object shared by all thirteen subdial labels below.
		ag branded = ag.a(0, 2, 8);
		

		Emblem minuteHandLanding = new Emblem(this, new Vector2(0, -0.22), new Vector2(0.30, 0.15));
		dial.add(minuteHandLanding);
		
		FaceRing axis = new FaceRing(0.405, this);
		dial.add(axis);
		
		TickRing hourRing = new TickRing(new Vector2(), 0.45, 0.425, 12, 60, 1);
		hourRing.setColor(rimColor);
		dial.add(hourRing);
		
		for(int i = 1; i <= 12; i++) {
			// no numerals at 3 and 9, where the subdials sit
			if(i ==3 || i ==9) {
				continue;
			}
			// Each numeral starts at (0, -0.36) and turns by i * -0x1e, that is -30 degrees per
			// step: numeral 1 turns -30 and numeral 12 turns -360, back to its start.
			TextShape label = new TextShape(this, new Vector2(0, -0.36), 0.07, 0.07, "blair", i + "");
			label.rotate(i*-0x1e);
			dial.add(label);
		}

		
		// Centre of the weekday subdial; the loop below moves every weekday label here after
		// rotating it.
		Vector2 tertiaryRingPos = new Vector2(-0.22, 0);
		
		GradientShape tertiaryRingMarks = new GradientShape(
				new OvalShape(tertiaryRingPos, new Vector2(0.18020000000000003, 0.18020000000000003)),
				new OvalShape(tertiaryRingPos, new Vector2(0.017 * 1.00, 0.017 * 1.00)),
				8);
		tertiaryRingMarks.setEndpoints(bezelColor.scaled(0.95f), bezelColor.scaled(1.0f));
		tertiaryRingMarks.setColorsLinear(bezelColor.scaled(1.1f), bezelColor.scaled(0.9f));
		dial.add(tertiaryRingMarks);

		TickRing weekdayRing = new TickRing(tertiaryRingPos, 0.17, 0.15300000000000002, 7, 7 * 4, 2);
		weekdayRing.setColor(mainColor);
		dial.add(weekdayRing);

		String weekDays[] = {"su", "mo", "tu", "we", "th", "fr", "sa"};
		for(int i = 0; i < weekDays.length; i++) {
			BitmapLabel axisText = new BitmapLabel(new Vector2(0, -0.119), new Vector2(0.100, 0.060), branded, weekDays[i]);
			// Integer arithmetic: -i * 360 is divided by 7 with truncation, so i = 1 gives -51 and
			// i = 3 gives -154 rather than exact sevenths.
			axisText.rotate(-i * 360 / weekDays.length);
			axisText.translate(new Vector2(-0.22, 0));
			axisText.setFill(mainColor.desaturate(0.8f).scaled(0.8f));
			dial.add(axisText);
		}


		Vector2 biRingPos = new Vector2(0.22, 0);

		
		GradientShape biRingMarks = new GradientShape(
				new OvalShape(biRingPos, new Vector2(0.18020000000000003, 0.18020000000000003)),
				new OvalShape(biRingPos, new Vector2(0.017 * 1.00, 0.017 * 1.00)),
				8);
		biRingMarks.setEndpoints(bezelColor.scaled(0.95f), bezelColor.scaled(1.0f));
		biRingMarks.setColorsLinear(bezelColor.scaled(1.1f), bezelColor.scaled(0.9f));
		dial.add(biRingMarks);
		
		TickRing biRing = new TickRing(biRingPos, 0.17, 0.15300000000000002, 12, 12 * 5, 1);
		biRing.setColor(mainColor);
		dial.add(biRing);

		// Six labels, so each step is an exact -60 degrees: 60 at 0, 10 at -60, up to 50 at -300.
		String fifths[] = {"60", "10", "20", "30", "40", "50"};
		for(int i = 0; i < fifths.length; i++) {
			BitmapLabel axisText = new BitmapLabel(new Vector2(0, -0.119), new Vector2(0.100, 0.060), branded, fifths[i]);
			axisText.rotate(-i * 360 / fifths.length);
			axisText.translate(new Vector2(0.22, 0));
			axisText.setFill(mainColor.desaturate(0.8f).scaled(0.8f));
			dial.add(axisText);
		}
		
	}

	
	/**
	 * Scale and origin come from this call's canvas size and centre, so a resized canvas takes
	 * effect on the next paint.
	 */
	public final void paintFace(b_2 config, int centerX, int centerY, int canvasWidth, int canvasHeight) {
		
		dial.setScale(canvasWidth, canvasHeight);
		dial.setOrigin(centerX, centerY);
		dial.draw(config);
		
	}
	

	public final void onTick(int minute) {
	}


	public final void paintDetails(b_2 config, int centerX, int centerY, int canvasWidth, int canvasHeight) {
	}

		
}
