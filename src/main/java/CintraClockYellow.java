/*
 * Passes a fixed five-color palette, differing from CintraClockBlue's, to the shared clock setup.
 */
import ch.oli4.mobile.drawing.Color;

public class CintraClockYellow extends CintraClockBase {

    public CintraClockYellow() {
        super(new Color(0xCCCCBB), new Color(0x333333), new Color(0x181812), new Color(0x040400), new Color(0x888888));
    }

}
