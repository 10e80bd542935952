/*
 * Passes hand angles on to a wrapped Indicator mirrored about 90 degrees; pixel clears are
 * forwarded only when a delegate is set, and setActive is ignored.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.waotch.animation.Indicator;

public final class MirroredMover implements Indicator {

	private Indicator delegate;

	public MirroredMover(Indicator delegate) {

		this.delegate = delegate;
	}

	@Override
	public void clearPixel(final int showHandId) {
		if (this.delegate != null) {
			this.delegate.clearPixel(showHandId);
		}
	}

	@Override
	public void setActive(boolean visible) {
	}

	@Override
	public void setHandAngle(int handId, float angle) {
		// The result is not wrapped: 30 is forwarded as 150, and 200 as -20.
		this.delegate.setHandAngle(handId, 180-angle);
	}
}
