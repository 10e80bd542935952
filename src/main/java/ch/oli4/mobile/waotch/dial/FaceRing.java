package ch.oli4.mobile.waotch.dial;

import ch.oli4.mobile.grob.Assets;
import ch.oli4.mobile.grob.Compound;
import ch.oli4.mobile.grob.ImageShape;
import ch.oli4.mobile.grob.Vector2;

/**
 * Dial captions or the glass reflection, made of images loaded relative to res.
 */
public final class FaceRing extends Compound {

    /**
     * The two captions at the given radius, left and right of the bottom (105 and 75 degrees).
     */
    public FaceRing(double radius, Object res) {
        Vector2 left = new Vector2();
        left.setPolar(radius, 105);
        Vector2 right = new Vector2();
        right.setPolar(radius, 75);
        add(new ImageShape(left, 0.08, Assets.loadImage(res, "arial-swiss.png")));
        add(new ImageShape(right, 0.08, Assets.loadImage(res, "arial-made.png")));
        seal();
    }

    /**
     * The glass overlay: three reflections laid out in a unit square, scaled by size and moved to
     * centre.
     */
    public FaceRing(Object res, Vector2 centre, Vector2 size) {
        add(new ImageShape(new Vector2(0, -0.5), new Vector2(1.1, 0.7), Assets.loadImage(res, "reflection-s.png")));
        add(new ImageShape(new Vector2(-0.48, -0.12), new Vector2(1.1, 1.1), Assets.loadImage(res, "reflection-l.png")));
        add(new ImageShape(new Vector2(0.56, 0.22), new Vector2(0.54, 0.54), Assets.loadImage(res, "reflection-l.png")));
        seal();
        scale(size);
        translate(centre);
    }
}
