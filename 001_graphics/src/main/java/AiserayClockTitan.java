import ch.oli4.mobile.graphics.ColorValue;

public class AiserayClockTitan extends ClockFaceBase {
	
	public AiserayClockTitan() {
		// Same ten positions as the blue face; the derived shades call brightness alone, with no
		// saturation step.
		super(
				new ColorValue(0xF3FBFF),
				new ColorValue(0x111111),
				new ColorValue(0x999A9F).saturation(0.7f),
				new ColorValue(0x08090B),
				new ColorValue(0x08090B).brightness(8.5f),
				new ColorValue(0x08090B),
				ColorValue.blend(new ColorValue(0x08090B), new ColorValue(0xBBBBFF), 0.6f),
				new ColorValue(0x08090B).brightness(2.5f),
				new ColorValue(0x08090B).brightness(4.8f),
				new ColorValue(0x808078));
	}

	
}
