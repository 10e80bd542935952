/*
 * Supplies the shared clock face with one fixed set of eleven colours, in the order of the base
 * constructor's parameters; tickColor and highlightColor are mixed with weight 0.4 toward one
 * light blue, and handColor and shadowColor share one value.
 */
import ch.oli4.mobile.draw.Color;

public class AsilahClockSky extends BaseClockFace {

    public AsilahClockSky() {
        super(
            new Color(0x0EF2FBFF),   // backgroundColor
            new Color(0x555555),   // dialColor
            new Color(0x888899),   // accentColor
            new Color(0xFFFFAA),   // handColor
            new Color(0x0C004C),   // secondHandColor
            Color.mix(new Color(0x0C004C), new Color(0xBBBBFF), 0.4f), // tickColor: blended
            new Color(0x08002B),   // glowColor
            Color.mix(new Color(0x08002B), new Color(0xBBBBFF), 0.4f), // highlightColor: blended
            new Color(0xFFFFAA),   // shadowColor
            new Color(0x9999DD),   // ambientColor
            new Color(0x808078)    // textColor
        );
    }
}
