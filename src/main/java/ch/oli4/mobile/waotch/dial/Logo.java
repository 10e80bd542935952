/*
 * Wraps one fixed image, loaded through ImageLoader with the given context, as a compound shape
 * placed at coord on the dial.
 */
package ch.oli4.mobile.waotch.dial;

import ch.oli4.mobile.shapes.CompoundShape;
import ch.oli4.mobile.util.ImageLoader;
import ch.oli4.mobile.shapes.ImageShape;
import ch.oli4.mobile.shapes.Point;

public final class Logo extends CompoundShape {
	
	/**
	 * The image is sized by size.x alone.
	 */
	public Logo(Object context, Point coord, Point size) {
		addChild(new ImageShape(coord,size.x,ImageLoader.load(context,"waotch-w.png")));
		close();
	}

}
