/*
 * Supplies ClockFace with ten colors in constructor order; all are literals except tick, scaled by
 * 1.1, and shadow, scaled by 0.6, and everything else is inherited.
 */
import ch.oli4.mobile.grob.Color;

public class SalamancaClockGold
	extends ClockFace {

	public SalamancaClockGold() {
		super( new Color(0xf6f1e2),    // face
               new Color(0x111111),    // hour
               new Color(0xc9b36c),    // minute
               new Color(0xa66600),    // second
               new Color(0xf7dc30),    // rim
               new Color(0x5f2e06),    // bezel
               new Color(0xe9b753),    // dial
               new Color(0xffe798).scaled(1.1f),  // tick
               new Color(0xb09847).scaled(0.6f),  // shadow
               new Color(0x808078)          // accent
			);
	}
}
