/*
 * Fixes the five colours NepiFace uses; nothing else differs from NepiFace.
 */
import ch.oli4.mobile.drawing.Color;

public class NepiClockPink extends NepiFace {

	public NepiClockPink() {
		super(
				new Color(0x744074),
				new Color(0xae3084),
				new Color(0xf245b1),
				new Color(0xe03161),
				new Color(0xd988c9));
	}

}
