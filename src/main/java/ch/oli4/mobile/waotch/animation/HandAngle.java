/*
 * Turns animation progress into a hand angle. With the defaults, progress 0.25 gives 90 − 0.25·360
 * = 0.
 */
package ch.oli4.mobile.waotch.animation;

final class HandAngle {
	boolean active = false;

	public int startAngle = 90;
	public boolean clockwise = true;
	public int sweep = 360;

	public float angle = 0;


	public void setProgress(float progress) {
		angle = startAngle + ((clockwise)? -1 : 1) * progress * sweep ;
	}

}
