import ch.oli4.mobile.draw.Color;

/**
 * Supplies only colours, in BaseClockFace constructor order, as the trailing comments name them.
 */
public class AsilahClockBlue extends BaseClockFace {

    public AsilahClockBlue() {
        // The hand colour repeats the background literal, so change both together.
        super(
            new Color(0xE2F8FF),   // backgroundColor: very pale blue-white
            new Color(0x555555),   // dialColor
            new Color(0x888899),   // accentColor
            new Color(0xE2F8FF).scale(0.9f),   // handColor: background colour, slightly darker
            new Color(0x0C004C),   // secondHandColor
            Color.mix(new Color(0x0C004C), new Color(0xBBBBFF), 0.4f), // tickColor: blended
            new Color(0x08002B),   // glowColor
            Color.mix(new Color(0x08002B), new Color(0xBBBBFF), 0.4f), // highlightColor: blended
            new Color(0xDDDDFF),   // shadowColor
            new Color(0x9999DD),   // ambientColor
            new Color(0x808078)    // textColor
        );
    }
}
