/*
 * Smooths hand motion before passing angles on to a delegate HandListener, keeping an angle and a
 * velocity for each hand id 0 to 9. setHandHidden picks one of ten speed and acceleration presets
 * by index and forwards the call. setHandAngle then moves the stored angle by speed times the
 * wrapped difference plus an accumulated velocity clamped to plus or minus 20. While the face is
 * hidden or the settings disable smoothing, the raw target is passed on, but the internal state
 * keeps updating.
 */
package ch.oli4.mobile.waotch.face;

import ch.oli4.mobile.waotch.WatchApp;

public final class SmoothingMover implements HandListener {

	private HandListener delegate;
	private boolean enabled = true;
	private float speed;
	private float acceleration;
	private float maxVelocity = 20.0f;
	private float[] angles;
	private float[] velocities;
	private float scale;

	public SmoothingMover(HandListener delegate, float delay) {
		this.angles = new float[10];
		this.velocities = new float[10];
		this.delegate = delegate;
		scale = 1.0f;
		setHandHidden(0);
	}

	@Override
	public void setHandHidden(int showHandId) {
		switch (showHandId) {
		case 0:
			speed = 1.0f;
			acceleration = 0.0f;
			break;
		case 1:
			speed = 0.95f;
			acceleration = 0.57f;
			break;
		case 2:
			speed = 0.6f;
			acceleration = 0.6f;
			break;
		case 3:
			speed = 0.6f;
			acceleration = 1.2f;
			break;
		case 4:
			speed = 0.3f;
			acceleration = 1.2f;
			break;
		case 5:
			speed = 0.3f;
			acceleration = 1.95f;
			break;
		case 6:
			speed = 0.3f;
			acceleration = 1.2f;
			break;
		case 7:
			speed = 0.3f;
			acceleration = 0.6f;
			break;
		case 8:
			speed = 0.2f;
			acceleration = 0.9f;
			break;
		default:
			speed = 0.2f;
			acceleration = 1.95f;
			break;
		}
		if (delegate != null) {
			delegate.setHandHidden(showHandId);
		}
	}

	@Override
	public void setFaceVisible(boolean visible) {
		this.enabled = visible;
	}

	private static float wrapAngle(float angle) {
		while (angle > 180) {
			angle -= 360;
		}
		while (angle < -180) {
			angle += 360;
		}
		return angle;
	}

	@Override
	public void setHandAngle(int handId, float angle) {
		float s;
		float a;
		if (handId == 2 && WatchApp.getInstance().getScreen().getSettings().isSecondHandParked()) {
			// Inner hand is parked at -90 degrees
			angle = -90f;
			s = scale * 0.20f;
			a = scale * 1.25f;
		} else {
			s = scale * speed;
			a = scale * acceleration;
		}
		// Starting at rest at 0 toward 10, preset 0 jumps straight to 10, while preset 1 gives
		// velocity 5.7 and a new angle of 9.5+5.7 = 15.2, overshooting the target.
		float adiff = wrapAngle(angle - angles[handId]);
		float newSpeed = velocities[handId] + a * adiff;
		if (newSpeed > maxVelocity) {
			newSpeed = maxVelocity;
		}
		if (newSpeed < -maxVelocity) {
			newSpeed = -maxVelocity;
		}
		velocities[handId] = newSpeed;
		adiff *= s;
		angles[handId] += adiff;
		angles[handId] += newSpeed;
		float shownAngle = angles[handId];
		if (enabled && !WatchApp.getInstance().getScreen().getSettings().isSmoothingDisabled()) {
			// Within 0.02 degrees the exact target is shown, so the hand settles on it.
			if (Math.abs(wrapAngle(angle - shownAngle)) < 0.02) {
				shownAngle = angle;
			}
			this.delegate.setHandAngle(handId, shownAngle);
		} else {
			this.delegate.setHandAngle(handId, angle);
		}
	}
}
