/*
 * A mutable 2D point with public x and y. add, subtract, scale and multiply change this vector and
 * return it for chaining, so every holder of the same instance sees the change. lerp and the copy
 * constructor make new vectors. rotate negates the sine, while setPolar uses plain cosine and
 * sine.
 */
package ch.oli4.mobile.grob;

// vektor-2 objekt
//
public final class Vector2 {
	public double x;
	public double y;

	public Vector2() {
		this.x = 0.0;
		this.y = 0.0;
	}

	public Vector2(Vector2 copyFrom) {
		this.x = copyFrom.x;
		this.y = copyFrom.y;
	}

	public Vector2(double x,
		double y) {
		this.x = x;
		this.y = y;
	}

	public final void setPolar(double radius,
		double angle) {
		// setPolar(1, 90) gives about (0, 1), whereas rotating (1, 0) by 90 gives (0, -1), because
		// rotate negates the sine.
		x = radius * java.lang.Math.cos(java.lang.Math.toRadians(angle));
		y = radius * java.lang.Math.sin(java.lang.Math.toRadians(angle));
	}

	public final Vector2 add(Vector2 other) {
		this.x += other.x;
		this.y += other.y;

		return this;
	}

	public final Vector2 subtract(Vector2 other) {
		this.x -= other.x;
		this.y -= other.y;

		return this;
	}

	public final Vector2 scale(double s) {
		this.x *= s;
		this.y *= s;

		return this;
	}

	public final Vector2 multiply(Vector2 other) {
		this.x *= other.x;
		this.y *= other.y;

		return this;
	}

    /*
     * static functions
     */

	public static Vector2 lerp(Vector2 min,
		Vector2 max,
		double lerpVal) {
		// Computes min + (max - min) * lerpVal on a new vector. Min (0, 0), max (4, 8) and 0.25
		// give (1, 2); values outside 0 to 1 extrapolate.
		Vector2 r = new Vector2(max);
		r.subtract(min);
		r.scale(lerpVal);
		r.add(min);

		return r;
	}

    /*
     * rotations
     */
	public final void rotate(double d) {
		double cosAngle = java.lang.Math.cos(java.lang.Math.toRadians(d));
		double sinAngle = -java.lang.Math.sin(java.lang.Math.toRadians(d));
		double outX = x * cosAngle - y * sinAngle;
		double outY = x * sinAngle + y * cosAngle;

		x = outX;
		y = outY;
	}

	public final String toString() {
		return "(" + x + ", " + y + ")";
	}
}
