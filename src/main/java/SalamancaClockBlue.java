/*
 * Supplies ClockFace with its ten colors in constructor order. Rim and dial are the same 0.4 blend
 * of two colors, second and bezel share one value, and minute is desaturated by 0.7.
 */
import ch.oli4.mobile.grob.Color;

public class SalamancaClockBlue
		extends ClockFace {

	public SalamancaClockBlue() {
		super( new Color(0xf3fbff),    // face
               new Color(0x111111),    // hour
               new Color(0x899ac3).desaturate(0.7f),    // minute
               new Color(0x08002b),    // second
			   Color.blend(new Color(0x08002b),
						   new Color(0xbbbbff), 0.4f),  // rim
               new Color(0x08002b),     // bezel
               Color.blend(new Color(0x08002b),
                           new Color(0xbbbbff), 0.4f), // dial
               new Color(0xccccff),  // tick
               new Color(0x444488),  // shadow
               new Color(0x808078)          // accent
			);
	}
}
