/*
 * A clock offset on WatchFace's Clock and the Assets switch are the only state these keys change.
 * Nothing is re-applied or saved afterwards.
 */
package ch.oli4.mobile.waotch;

import lib.ui.widgets.Screen;

import ch.oli4.mobile.grob.Assets;
import ch.oli4.mobile.license.LicenseManager;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.ui.ClockListener;

/**
 * Debug keys of a fully activated install: the digit keys shift the clock (0 +1 day, 2 +15 min,
 * 4 -1 min, 5 reset, 6 +1 min, 8 -15 min) and 9 toggles the image outlines.
 */
public final class DebugKeys implements ClockListener {

	public final void onKeyPressed( int keyCode ) {
		// Without full activation every key is ignored before the clock is even fetched.
		if ( !LicenseManager.getInstance().isFullyActivated() ) {
			return;
		}
		Clock clock = WatchFace.getInstance().getClock();

		switch ( keyCode ) {
			case 48:
				clock.setOffset( clock.getOffset() + 3600 * 24 * 1000 );
				break;
			case 50:
				clock.setOffset( clock.getOffset() + 15 * 60 * 1000 );
				break;
			case 52:
				clock.setOffset( clock.getOffset() - 60 * 1000 );
				break;
			case 53:
				clock.setOffset( 0 );
				break;
			case 54:
				clock.setOffset( clock.getOffset() + 60 * 1000 );
				break;
			case 56:
				clock.setOffset( clock.getOffset() - 15 * 60 * 1000 );
				break;
			case 57:
				Assets.setEnabled( !Assets.isEnabled() );
				break;
		}
	}

	/**
	 * A held key acts like a repeated press, so holding 6 adds one minute on each repeat event.
	 */
	public final void onKeyRepeated( Screen screen, int keyCode, int idle ) {
		onKeyPressed( keyCode );
	}

	public final void onKeyReleased() {
	}

	public final void onClicks( int keyCode, int count, long startTime ) {
	}
}
