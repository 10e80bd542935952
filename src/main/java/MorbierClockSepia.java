import ch.oli4.mobile.shapes.Canvas;

public class MorbierClockSepia extends MorbierWatchFace
{
	// ____________________________ construction ____________________________

	public MorbierClockSepia()
	{
		// Both decoration shades blend the hand color 0.4 of the way toward the pale blue shared
		// by every variant.
		super(
				new Canvas( 0xF9F7F1 ),	// face
				new Canvas( 0x6C645B ),	// mark
				new Canvas( 0x0F0002 ),	// hand
				Canvas.mix( new Canvas( 0x0F0002 ), new Canvas( 0xBBBBFF ), 0.4f ),	// hand decoration
				new Canvas( 0x0F0002 ),	// second hand
				Canvas.mix( new Canvas( 0x0F0002 ), new Canvas( 0xBBBBFF ), 0.4f ),	// second shadow
				new Canvas( 0x909088 )	// shadow-tick
				);
	}
}
