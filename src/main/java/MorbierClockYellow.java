import ch.oli4.mobile.shapes.Canvas;

public class MorbierClockYellow extends MorbierWatchFace
{
	// ____________________________ construction ____________________________

	public MorbierClockYellow()
	{
		// The brown hand color gives both decoration shades, each mixed 0.4 of the way toward the
		// common pale blue.
		super(
				new Canvas( 0xFBF9DA ),	// face
				new Canvas( 0x645033 ),	// mark
				new Canvas( 0x32200E ),	// hand
				Canvas.mix( new Canvas( 0x32200E ), new Canvas( 0xBBBBFF ), 0.4f ),	// hand decoration
				new Canvas( 0x32200E ),	// second hand
				Canvas.mix( new Canvas( 0x32200E ), new Canvas( 0xBBBBFF ), 0.4f ),	// second shadow
				new Canvas( 0x889090 )	// shadow-tick
				);
	}
}
