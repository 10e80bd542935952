import ch.oli4.mobile.draw.Color;

/**
 * Same layout as the blue face with warmer values, so argument order still follows BaseClockFace.
 */
public class AsilahClockLava extends BaseClockFace {

    public AsilahClockLava() {
        // handColor repeats the background literal 0xFFF8E2, so edit both together.
        super(
            new Color(0xFFF8E2),   // backgroundColor
            new Color(0x555555),   // dialColor
            new Color(0x999988),   // accentColor
            new Color(0xFFF8E2).scale(0.9f),   // handColor: background colour, slightly darker
            new Color(0x4C0C00),   // secondHandColor
            Color.mix(new Color(0x4C0C00), new Color(0xBBBBFF), 0.4f), // tickColor: blended
            new Color(0x2B0800),   // glowColor
            Color.mix(new Color(0x2B0800), new Color(0xBBBBFF), 0.4f), // highlightColor: blended
            new Color(0xEEEECC),   // shadowColor
            new Color(0xCCAA99),   // ambientColor
            new Color(0x808078)    // textColor
        );
    }
}
