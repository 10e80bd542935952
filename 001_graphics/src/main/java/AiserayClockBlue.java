import ch.oli4.mobile.graphics.ColorValue;

public class AiserayClockBlue extends ClockFaceBase {
	
	public AiserayClockBlue() {
		// Ten colours in ClockFaceBase's order: bezel, rim, dial, hour, minute and second hand,
		// hour mark, tick, numeral, accent.
		super(
				new ColorValue(0xF3FBFF),
				new ColorValue(0x111111),
				new ColorValue(0x899AC3).saturation(0.7f),
				new ColorValue(0x08002B),
				new ColorValue(0x08002B).brightness(7.5f).saturation(0.3f),
				new ColorValue(0x08002B),
				ColorValue.blend(new ColorValue(0x08002B), new ColorValue(0xBBBBFF), 0.6f),
				new ColorValue(0x08002B).brightness(2.5f).saturation(0.3f),
				new ColorValue(0x08002B).brightness(4.8f).saturation(0.3f),
				new ColorValue(0x808078));
	}

	
}
