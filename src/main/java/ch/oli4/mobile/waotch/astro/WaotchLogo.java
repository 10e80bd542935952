/*
 * Compound holding one ImageShape of waotch-w.png at c; only r.x is passed as its size, so r.y has
 * no effect.
 */
package ch.oli4.mobile.waotch.astro;

import ch.oli4.mobile.drawing.Compound;
import ch.oli4.mobile.drawing.Debug;
import ch.oli4.mobile.drawing.ImageShape;
import ch.oli4.mobile.drawing.Point;

public final class WaotchLogo extends Compound {
    public WaotchLogo (Object obj, Point c, Point r) {
        super();
        add (new ImageShape (c, r.x, Debug.loadImage (obj, "waotch-w.png")));
        close();
    }
}
