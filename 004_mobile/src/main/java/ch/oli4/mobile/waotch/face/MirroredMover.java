package ch.oli4.mobile.waotch.face;

/**
 * Reflects every angle about 90 degrees before passing it on: 30 becomes 150, 90 stays.
 */
public final class MirroredMover implements HandListener {

	private HandListener delegate;

	public MirroredMover(HandListener delegate) {

		this.delegate = delegate;
	}

	@Override
	public void setHandHidden(final int showHandId) {
		if (this.delegate != null) {
			this.delegate.setHandHidden(showHandId);
		}
	}

	@Override
	public void setFaceVisible(boolean visible) {
	}

	@Override
	public void setHandAngle(int handId, float angle) {
		// Needs a non-null delegate, unlike setHandHidden.
		this.delegate.setHandAngle(handId, 180-angle);
	}
}
