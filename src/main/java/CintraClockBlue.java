/*
 * Passes a fixed five-color palette to the shared clock setup.
 */
import ch.oli4.mobile.drawing.Color;

public class CintraClockBlue extends CintraClockBase {

    public CintraClockBlue() {
        super(new Color(0xBBBBCC), new Color(0x333333), new Color(0x121218), new Color(0x7), new Color(0x888888));
    }

}
