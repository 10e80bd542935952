import compat.lcdui.graphics.Canvas;
import compat.lcdui.graphics.GlyphSet;
import ch.oli4.mobile.graphics.Arc;
import ch.oli4.mobile.graphics.ArcBand;
import ch.oli4.mobile.graphics.ColorValue;
import ch.oli4.mobile.graphics.Scene;
import ch.oli4.mobile.graphics.TextLabel;
import ch.oli4.mobile.graphics.ViewLabel;
import ch.oli4.mobile.graphics.Vec2;
import ch.oli4.mobile.waotch.dial.Marker;
import ch.oli4.mobile.waotch.dial.TickRing;
import ch.oli4.mobile.waotch.ui.FaceView;

/**
 * Static dial artwork in unit coordinates: the outer rim has radius 0.5, and drawDial scales it to
 * the canvas.
 */
public final class DialView extends FaceView {
	
	private Scene dial;
	
	public DialView(ColorValue bezelColor, ColorValue rimColor, ColorValue mainColor) {
		super();
		
		
		ColorValue midTone = mainColor;
		ColorValue highTone = new ColorValue(0x827772).brightness(0.75f);
		
		new ColorValue(0x222222);
		
		
		int rotor = 8;

		dial = new Scene();
		
		ArcBand rim = new ArcBand(
				new Arc(new Vec2(0, 0), new Vec2(0.5, 0.5), 45, 180),
				new Arc(new Vec2(0, 0), new Vec2(0.482, 0.482), 45, 180),
				rotor);
		rim.setColors(midTone, highTone);
		dial.add(rim);

		
		// Same radii as the rim, but with angle argument 225 instead of 45 and its own pair of
		// tones, so the band is drawn in two halves.
		ArcBand lens = new ArcBand(
				new Arc(new Vec2(0, 0), new Vec2(0.5, 0.5), 225, 180),
				new Arc(new Vec2(0, 0), new Vec2(0.482, 0.482), 225, 180),
				rotor);
		lens.setColors(highTone.brightness(0.7f), midTone.brightness(0.99f));
		dial.add(lens);
		
		
		ArcBand hourMarkers = new ArcBand(
				new Arc(new Vec2(0, 0), new Vec2(0.482, 0.482)),
				new Arc(new Vec2(0, -0.015), new Vec2(0.400, 0.400)),
				12);
		hourMarkers.setColorsWithOffset(bezelColor.brightness(0.45f), bezelColor.brightness(0.98f), -2);
		dial.add(hourMarkers);
		ArcBand minuteMarkers = new ArcBand(
				new Arc(new Vec2(0, 0), new Vec2(0.400, 0.400)),
				new Arc(new Vec2(0, 0), new Vec2(0.04000000000000001, 0.04000000000000001)),
				24);
		minuteMarkers.setColors(bezelColor.brightness(0.94f), bezelColor.brightness(1.1f));
		minuteMarkers.setAlternateColors(bezelColor.brightness(1.3f), bezelColor.brightness(0.9f));
		dial.add(minuteMarkers);
		
		
		// TextLabel reloads this face and style in its own three sizes, so only those two settings
		// of branded matter here.
		GlyphSet branded = GlyphSet.getFont(0, 2, 8);
		

		Marker minuteHandLanding = new Marker(this, new Vec2(0, -0.22), new Vec2(0.30, 0.15));
		dial.add(minuteHandLanding);
		
		Marker axis = new Marker(0.405, this);
		dial.add(axis);
		
		TickRing tenThousandthSecondRing = new TickRing(new Vec2(), 0.45, 0.425, 12, 60, 1);
		tenThousandthSecondRing.setColor(rimColor);
		dial.add(tenThousandthSecondRing);
		
		for(int i = 1; i <= 12; i++) {
			// no numerals at 3 and 9, where the subdials sit
			if(i ==3 || i ==9) {
				continue;
			}
			// Every label starts at 12 o'clock, (0, -0.36), and is turned 30 degrees further per
			// hour (0x1e is 30).
			ViewLabel label = new ViewLabel(this, new Vec2(0, -0.36), 0.07, 0.07, "blair", i + "");
			label.rotate(i*-0x1e);
			dial.add(label);
		}

		
		// Centre of the weekday subdial; the label loop below repeats -0.22 as a literal and must
		// move with it.
		Vec2 tertiaryRingPos = new Vec2(-0.22, 0);
		
		ArcBand tertiaryRingMarks = new ArcBand(
				new Arc(tertiaryRingPos, new Vec2(0.18020000000000003, 0.18020000000000003)),
				new Arc(tertiaryRingPos, new Vec2(0.017 * 1.00, 0.017 * 1.00)),
				8);
		tertiaryRingMarks.setColors(bezelColor.brightness(0.95f), bezelColor.brightness(1.0f));
		tertiaryRingMarks.setAlternateColors(bezelColor.brightness(1.1f), bezelColor.brightness(0.9f));
		dial.add(tertiaryRingMarks);

		TickRing weekdayRing = new TickRing(tertiaryRingPos, 0.17, 0.15300000000000002, 7, 7 * 4, 2);
		weekdayRing.setColor(mainColor);
		dial.add(weekdayRing);

		String weekDays[] = {"su", "mo", "tu", "we", "th", "fr", "sa"};
		// Rotate first, then move: rotation is about the origin, so each name orbits the subdial
		// centre. Integer division rounds each step to whole degrees, e.g. i=1 gives -51, not
		// -51.43.
		for(int i = 0; i < weekDays.length; i++) {
			TextLabel axisText = new TextLabel(new Vec2(0, -0.119), new Vec2(0.100, 0.060), branded, weekDays[i]);
			axisText.rotate(-i * 360 / weekDays.length);
			axisText.move(new Vec2(-0.22, 0));
			axisText.applyStroke(mainColor.saturation(0.8f).brightness(0.8f));
			dial.add(axisText);
		}


		Vec2 biRingPos = new Vec2(0.22, 0);

		
		ArcBand biRingMarks = new ArcBand(
				new Arc(biRingPos, new Vec2(0.18020000000000003, 0.18020000000000003)),
				new Arc(biRingPos, new Vec2(0.017 * 1.00, 0.017 * 1.00)),
				8);
		biRingMarks.setColors(bezelColor.brightness(0.95f), bezelColor.brightness(1.0f));
		biRingMarks.setAlternateColors(bezelColor.brightness(1.1f), bezelColor.brightness(0.9f));
		dial.add(biRingMarks);
		
		TickRing biRing = new TickRing(biRingPos, 0.17, 0.15300000000000002, 12, 12 * 5, 1);
		biRing.setColor(mainColor);
		dial.add(biRing);

		String fifths[] = {"60", "10", "20", "30", "40", "50"};
		// Six labels in exact 60-degree steps, moved to the subdial after rotating; the 0.22 must
		// match biRingPos.
		for(int i = 0; i < fifths.length; i++) {
			TextLabel axisText = new TextLabel(new Vec2(0, -0.119), new Vec2(0.100, 0.060), branded, fifths[i]);
			axisText.rotate(-i * 360 / fifths.length);
			axisText.move(new Vec2(0.22, 0));
			axisText.applyStroke(mainColor.saturation(0.8f).brightness(0.8f));
			dial.add(axisText);
		}
		
	}

	
	/**
	 * Scene applies scale before offset, so unit coordinates become pixels around the centre: x
	 * 0.5 on a 200-wide canvas centred at 120 lands at 220.
	 */
	public final void drawDial(Canvas config, int centerX, int centerY, int canvasWidth, int canvasHeight) {
		
		dial.setScale(canvasWidth, canvasHeight);
		dial.setOffset(centerX, centerY);
		dial.draw(config);
		
	}
	

	public final void onMinuteTick(int minute) {
	}

		
}
