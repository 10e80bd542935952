/*
 * Builds a sealed compound holding one logo image, placed at pos and sized from size.x alone;
 * size.y is never read.
 */
package ch.oli4.mobile.waotch.dial;

import ch.oli4.mobile.grob.Assets;
import ch.oli4.mobile.grob.Compound;
import ch.oli4.mobile.grob.ImageShape;
import ch.oli4.mobile.grob.Vector2;

/**
 * The logo image, size.x wide, centred at pos.
 */
public final class Emblem extends Compound {

    public Emblem(Object res, Vector2 pos, Vector2 size) {
        add(new ImageShape(pos, size.x, Assets.loadImage(res, "waotch-w.png")));
        seal();
    }
}
