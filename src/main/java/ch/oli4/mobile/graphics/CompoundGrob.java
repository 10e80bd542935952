/*
 * Holds child Grobs in a list that stays open for additions until a subclass calls close, after
 * which add throws an Error. Attaching, fill, stroke, moving, rotating and drawing are each handed
 * to every child in insertion order, so earlier children draw first.
 */
package ch.oli4.mobile.graphics;

import compat.lcdui.graphics.Canvas;
import ch.oli4.mobile.collection.GrobCollection;
import ch.oli4.mobile.collection.GrobVector;

/**
 * Superclass for Grobs which support children.
 * 
 * New Grobs can be composed of multiple child Grobs, then.
 *
 */
public class CompoundGrob extends Grob {
	
	// all grobs in this compound
	protected GrobCollection children;
	
	// whether children can still be added
	private boolean open = true;
	
	
	public CompoundGrob() {
		this.children = new GrobVector();
	}
	
	
	/**
	 * Ring and CapsuleShape call close at the end of their constructors, so their parts are fixed
	 * afterwards.
	 */
	public final void add(Grob child) {
		if(open)
			children.add(child);
		else
			throw new Error("grob compound already complete!");
	}
	
	
	protected final void close() {
		open = false;
	}
	

	Grob interpolate(Grob goal, double ratio) {
		
		return null;
	}
	

	/**
	 * Attaches itself first, then each child to the same scene, so children can transform their
	 * points through it when drawing.
	 */
	protected final void attach(Scene branch) {
		super.attach(branch);
		
		int last = children.size();
		for(int i = 0; i < last; i++) {
			((Grob)children.get(i)).attach(branch);
		}
		
	}
	

	public final void applyFill(ColorValue fill) {
		super.applyFill(fill);
		
		int last = children.size();
		for(int i = 0; i < last; i++) {
			((Grob)children.get(i)).applyFill(fill);
		}
		
	}

	
	public final void applyStroke(ColorValue stroke) {
		super.applyStroke(stroke);

		int last = children.size();
		for(int i = 0; i < last; i++) {
			((Grob)children.get(i)).applyStroke(stroke);
		}
		
	}

	
	/**
	 * Does not call the superclass; only the children move, and rotate works the same way.
	 */
	public void move(Vec2 offset) {
		
		int last = children.size();
		for(int i = 0; i < last; i++) {
			((Grob)children.get(i)).move(offset);
		}
		
	}

	
	public void rotate(double degrees) {
		
		int last = children.size();
		for(int i = 0; i < last; i++) {
			((Grob)children.get(i)).rotate(degrees);
		}

	}
	
	
	protected final void draw(Canvas config) {
		
		int last = children.size();

		for(int i = 0; i < last; i++) {
			((Grob)children.get(i)).draw(config);
		}

	}
	
	
	public String toString() {
		return "compound";
	}
	
}
