/*
 * Hands ClockFaceBase ten fixed colours in its constructor order, two of them blends of two
 * colours at 0.6; the base class draws the face.
 */
import ch.oli4.mobile.grob.Color;

public class AiserayClockGold extends ClockFaceBase {
	
	public AiserayClockGold() {
		super(
				new Color(0xFFFFF3),
				new Color(0x01010B),
				new Color(0xE0AE5A),
				new Color(0xE8A100),
				new Color(0xFEFECC),
				new Color(0x08002B),
				Color.blend(new Color(0x08002B), new Color(0xBBBBFF), 0.6f),
				new Color(0x190025),
				Color.blend(new Color(0x190025), new Color(0xFFFFFF), 0.6f),
				new Color(0xB0B0A8));
	}

	
}
