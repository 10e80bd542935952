/*
 * Gives ClockFaceBase ten fixed colours, several of them one base colour scaled by different
 * factors, and adds no behaviour of its own.
 */
import ch.oli4.mobile.grob.Color;

public class AiserayClockTitan extends ClockFaceBase {
	
	public AiserayClockTitan() {
		super(
				new Color(0xF3FBFF),
				new Color(0x111111),
				new Color(0x999A9F).desaturate(0.7f),
				new Color(0x08090B),
				new Color(0x08090B).scaled(8.5f),
				new Color(0x08090B),
				Color.blend(new Color(0x08090B), new Color(0xBBBBFF), 0.6f),
				new Color(0x08090B).scaled(2.5f),
				new Color(0x08090B).scaled(4.8f),
				new Color(0x808078));
	}

	
}
