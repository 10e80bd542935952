import ch.oli4.mobile.graphics.ColorValue;

public class AiserayClockGold extends ClockFaceBase {
	
	public AiserayClockGold() {
		// Same ten positions as the blue face; the three hand colours here are fixed values, not
		// shades derived from 0x08002B.
		super(
				new ColorValue(0xFFFFF3),
				new ColorValue(0x01010B),
				new ColorValue(0xE0AE5A),
				new ColorValue(0xE8A100),
				new ColorValue(0xFEFECC),
				new ColorValue(0x08002B),
				ColorValue.blend(new ColorValue(0x08002B), new ColorValue(0xBBBBFF), 0.6f),
				new ColorValue(0x190025),
				ColorValue.blend(new ColorValue(0x190025), new ColorValue(0xFFFFFF), 0.6f),
				new ColorValue(0xB0B0A8));
	}

	
}
