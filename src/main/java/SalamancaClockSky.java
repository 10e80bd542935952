/*
 * Supplies ClockFace with ten literal colors in constructor order; second and bezel share one
 * value, rim and dial share another, and accent matches the other variants.
 */
import ch.oli4.mobile.grob.Color;

public class SalamancaClockSky
	extends ClockFace {

	public SalamancaClockSky() {
		super( new Color(0xf1f1f1),    // face
               new Color(0x000000),    // hour
               new Color(0x444444),    // minute
               new Color(0x000823),    // second
               new Color(0x172962),    // rim
               new Color(0x000823),    // bezel
               new Color(0x172962),    // dial
               new Color(0xfff878),  // tick
               new Color(0x000e3e),  // shadow
               new Color(0x808078)          // accent
			);
	}
}
