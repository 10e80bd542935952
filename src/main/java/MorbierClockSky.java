import ch.oli4.mobile.shapes.Canvas;

public class MorbierClockSky extends MorbierWatchFace
{
	// ____________________________ construction ____________________________

	public MorbierClockSky()
	{
		// The hand decoration and second shadow mix the dark hand color 0.4 of the way toward the
		// shared pale blue.
		super(
				new Canvas( 0xF1F6F9 ),	// face
				new Canvas( 0x5B626C ),	// mark
				new Canvas( 0x08000F ),	// hand
				Canvas.mix( new Canvas( 0x08000F ), new Canvas( 0xBBBBFF ), 0.4f ),	// hand decoration
				new Canvas( 0x08000F ),	// second hand
				Canvas.mix( new Canvas( 0x08000F ), new Canvas( 0xBBBBFF ), 0.4f ),	// second shadow
				new Canvas( 0x889090 )	// shadow-tick
				);
	}
}
