/*
 * Supplies NepiFace with one fixed set of five colours, its only behaviour.
 */
import ch.oli4.mobile.drawing.Color;

public class NepiClockOrange extends NepiFace {

	public NepiClockOrange() {
		super(
				new Color(0xffff44),
				new Color(0xee8811),
				new Color(0xee8844),
				new Color(0xbb4444),
				new Color(0xe0c098));
	}

}
