/*
 * Builds dial highlights as Compound shapes of reflection images. The constructor taking a size
 * string holds one image, reflection-<size>.png, at the given center and radius. The three-point
 * constructor places three of those in unit coordinates and closes the compound. It then passes
 * the compound to scale with radius and to translate with center, in that order. The shortest
 * constructor passes true as horizontal.
 */
package ch.oli4.mobile.waotch.astro;

import ch.oli4.mobile.drawing.Compound;
import ch.oli4.mobile.drawing.Debug;
import ch.oli4.mobile.drawing.ImageShape;
import ch.oli4.mobile.drawing.Point;

public class AstroDial extends Compound {
    public AstroDial (Object obj, Point center, String dialSize, Point radius) {
        super();
        add (new ImageShape (center, radius, Debug.loadImage (obj, "reflection-" + dialSize + ".png")));
        close();
    }
    public AstroDial (Object obj, Point center, Point radius, boolean horizontal) {
        super();
        add (new AstroDial (obj, new Point (0.0d, -0.5d), "s", new Point (1.1d, 0.7d)));
        add (new AstroDial (obj, new Point (-0.48d, -0.12d), "l", new Point (1.1d, 1.1d)));
        add (new AstroDial (obj, new Point (0.56d, 0.22d), "l", new Point (0.54d, 0.54d)));
        close();
        scale (radius);
        translate (center);
    }
    public AstroDial (Object obj, Point center, Point radius) {
        this (obj, center, radius, true);
    }
}
