/*
 * Keeps Grobs in insertion order together with the transform they read while drawing: a point is
 * rotated, then scaled, then offset. add attaches each Grob to this scene, and draw renders them
 * in order while visible is true. Callers get x from transformX or scaleX and then y from a
 * getter, since the y result lives in fields the next call overwrites.
 */
package ch.oli4.mobile.graphics;

import compat.lcdui.graphics.Canvas;
import ch.oli4.mobile.collection.GrobCollection;
import ch.oli4.mobile.collection.GrobVector;

import java.util.Enumeration;

/**
 * Groups Grobs together in a scene.
 * 
 * A Scene holds a transformation (offset, scale and rotation) which
 * is applied while drawing.
 *
 */
public final class Scene {
	
	private GrobCollection grobs;
	
	private Clip clip = null;

	private double offsetX = 0.0;
	private double offsetY = 0.0;
	
	private double scaleX = 1.0;
	private double scaleY = 1.0;
	
	// Rotation
	private double cosine = 1.0;
	private double sine = 0.0;
	
	private double transformedX;
	private double transformedY;
	
	// Visibility
	private boolean visible = true;
	
	
	public Scene() {
		grobs = new GrobVector();
	}
	
	
	public final void add(Grob child) {
		grobs.add(child);
		child.attach(this);
	}
	
	
	public final void draw(Canvas graphic) {
		if(visible) {
			Enumeration enumeration = grobs.elements();
			while(enumeration.hasMoreElements()) {
				((Grob)enumeration.nextElement()).render(graphic);
			}
		}
	}
	
	
	/**
	 * With no rotation, scale 100 and offset 50, (0.2, -0.1) gives x 70 and y 40; the int casts
	 * cut fractions toward zero.
	 */
	final int transformX(double inX, double inY) {
		transformedX = inX * cosine - inY * sine;
		transformedY = inX * sine + inY * cosine;
		transformedX = transformedX * scaleX + offsetX;
		transformedY = transformedY * scaleY + offsetY;
		return (int)transformedX;
	}
	

	final int getTransformedY() {
		return (int)transformedY;
	}
	

	final int scaleX(double inX, double inY) {
		transformedX = inX * scaleX;
		transformedY = inY * scaleY;
		return (int)transformedX;
	}
	

	final int getScaledY() {
		return (int)transformedY;
	}
	

	public final void setOffset(double shiftX, double shiftY) {
		offsetX = shiftX;
		offsetY = shiftY;
	}
	

	public final void setScale(double scaleX, double scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
	

	/**
	 * Sine is stored negated, so an angle of 90 sends (1, 0) to (0, -1).
	 */
	public final void setRotation(double angle) {
		this.cosine = Math.cos(Math.toRadians(angle));
		this.sine = -Math.sin(Math.toRadians(angle));
	}
	
	
	public final String toString() {
		StringBuffer local = new StringBuffer();
		Enumeration enumeration = grobs.elements();
		while(enumeration.hasMoreElements()) {
			local.append(((Grob)enumeration.nextElement()).toString());
			local.append("\n");
		}
		return local.toString();
	}
	
}
