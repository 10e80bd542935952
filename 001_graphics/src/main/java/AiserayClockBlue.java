/*
 * Passes a fixed set of ten colours, some scaled, desaturated or blended from one base value, to
 * ClockFaceBase, which builds and runs the face.
 */
import ch.oli4.mobile.grob.Color;

public class AiserayClockBlue extends ClockFaceBase {
	
	public AiserayClockBlue() {
		super(
				new Color(0xF3FBFF),
				new Color(0x111111),
				new Color(0x899AC3).desaturate(0.7f),
				new Color(0x08002B),
				new Color(0x08002B).scaled(7.5f).desaturate(0.3f),
				new Color(0x08002B),
				Color.blend(new Color(0x08002B), new Color(0xBBBBFF), 0.6f),
				new Color(0x08002B).scaled(2.5f).desaturate(0.3f),
				new Color(0x08002B).scaled(4.8f).desaturate(0.3f),
				new Color(0x808078));
	}

	
}
