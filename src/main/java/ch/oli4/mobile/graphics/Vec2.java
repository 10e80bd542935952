/*
 * Mutable point of doubles: add and subtract change this vector and return it for chaining, while
 * lerp builds a new one.
 */
package ch.oli4.mobile.graphics;

public final class Vec2 {

	public double x;
	public double y;
	

	public Vec2() {
		x = 0.0;
		y = 0.0;
	}

	
	public Vec2(Vec2 original) {
		x = original.x;
		y = original.y;
	}

	
	public Vec2(double x, double y) {
		this.x = x;
		this.y = y;
	}

	
	public final void setPolar(double length, double angle) {
		x = length * Math.cos(Math.toRadians(angle));
		y = length * Math.sin(Math.toRadians(angle));
	}

	
	public final Vec2 add(Vec2 offset) {
		x += offset.x;
		y += offset.y;
		return this;
	}

	
	public final Vec2 subtract(Vec2 offset) {
		this.x -= offset.x;
		this.y -= offset.y;
		return this;
	}
	
	
	/**
	 * From (0,0) to (4,8) at ratio 0.25 this gives (1,2); neither input changes.
	 */
	public static Vec2 lerp(Vec2 start, Vec2 finish, double ratio) {
		Vec2 state = new Vec2(finish);
		state.subtract(start);
		state.x *= ratio;
		state.y *= ratio;
		state.add(start);
		return state;
	}
	
	
	/**
	 * Angle in degrees; rotate(90) turns (1, 0) to about (0, -1), the same sense as
	 * Scene.setRotation.
	 */
	public final void rotate(double angle) {
		double shiftedX = x * Math.cos(Math.toRadians(angle)) - y * -Math.sin(Math.toRadians(angle));
		double shiftedY = x * -Math.sin(Math.toRadians(angle)) + y * Math.cos(Math.toRadians(angle));

		this.x = shiftedX;
		this.y = shiftedY;
	}
	
	
	public final String toString() {
		return "(" + x + ", " + y + ")";
	}
	
}
