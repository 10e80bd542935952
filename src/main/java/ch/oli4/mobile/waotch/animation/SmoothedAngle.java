package ch.oli4.mobile.waotch.animation;

/**
 * Smooths the angle changes passed on to the wrapped indicator.
 */
public final class SmoothedAngle implements Indicator {
	private Indicator target;

	// When false, target angles are passed on without smoothing.
	private boolean snapToTarget = true;

	/**
	 * One slot per hand, so setHandAngle only takes indices 0 to 9. Any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private float[] positions = new float[10];
	private float[] velocities = new float[10];
	private float response;
	private float damping;
	private float scale;
	private float positionGain;
	private float velocityGain;
	private float maxVelocity = 20.0f;

	private SmoothedAngle (Indicator target, float scale) {
		this.target = target;
		this.scale = scale;
		// Preset 0 gives a position gain of scale and a velocity gain of 0. With scale 1, a hand
		// at 0 aimed at 30 lands on 30 in one step.
		clearPixel(0);
	}

	public SmoothedAngle (Indicator target) {
		this(target, 1.0f);
	}

	@Override
	public final void clearPixel(int which) {
		// Negative values and values above 8 fall through to the default preset.
		switch(which) {
			case 0:
				response = 1f;
				damping = 0f;
				break;
			case 1:
				response = 0.95f;
				damping = 0.57f;
				break;
			case 2:
				response = 0.6f;
				damping = 0.6f;
				break;
			case 3:
				response = 0.6f;
				damping = 1.2f;
				break;
			case 4:
				response = 0.3f;
				damping = 1.2f;
				break;
			case 5:
				response = 0.3f;
				damping = 1.95f;
				break;
			case 6:
				response = 0.3f;
				damping = 1.2f;
				break;
			case 7:
				response = 0.3f;
				damping = 0.6f;
				break;
			case 8:
				response = 0.2f;
				damping = 0.9f;
				break;
			default:
				response = 0.2f;
				damping = 1.95f;
				break;
		}
		// Gains scale with the preset. Preset 1 with scale 1 gives 0.95 and 0.57.
		positionGain = scale * response;
		velocityGain = scale * damping;

		// A null target is only guarded here. setHandAngle calls it unchecked.
		if (target != null) {
			target.clearPixel(which);
		}
	}

	public final void setActive(boolean active) {
		snapToTarget = active;
	}

	// Adjusts the delta so that it is in the [-180, 180] domain.
	private static float wrapAngle(float delta) {
		while (delta > 180.0f) delta -= 360.0f;
		while (delta < -180.0f) delta += 360.0f;
		return delta;
	}

	public final void setHandAngle (int which, float brightness) {
		// Wrapping makes the hand take the short way round: from 350 to 10 the delta is 20, not
		// -340.
		float delta = wrapAngle(brightness - positions[which]);
		float position = positionGain * delta;
		// Velocity accumulates each call and is clamped to plus or minus 20 per step.
		float velocity = velocities[which] + velocityGain * delta;
		if (velocity > maxVelocity) velocity = maxVelocity;
		if (velocity < -maxVelocity) velocity = -maxVelocity;
		velocities[which] = velocity;
		positions[which] = positions[which] + position + velocity;
		if (snapToTarget) {
			// Within 0.02 of the target, the exact target is sent, so the hand settles instead of
			// hovering.
			brightness = (Math.abs(wrapAngle(brightness - positions[which])) < 0.02) ? brightness : positions[which];
			target.setHandAngle(which, brightness);
		} else {
			// Positions and velocities keep advancing while passing raw angles through, so the
			// smoothing continues from them when turned back on.
			target.setHandAngle(which, brightness);
		}
	}
}
