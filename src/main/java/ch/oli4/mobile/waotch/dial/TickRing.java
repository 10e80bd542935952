package ch.oli4.mobile.waotch.dial;

import ch.oli4.mobile.grob.Annulus;
import ch.oli4.mobile.grob.Capsule;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.Compound;
import ch.oli4.mobile.grob.Vector2;

/**
 * Radial tick bars between two radii around a centre, plus a segmented ring along the outer radius.
 * The first bar points down (90 degrees); the rest follow every 360 / ticks degrees.
 */
public final class TickRing extends Compound {

    public TickRing(Vector2 center, double radius0, double radius1, int ticks, int arcSegments, double thickness) {
        // bar width grows with the ring, so a ring of radius 0.45 and thickness 1 gives 0.009
        double width = thickness * (radius0 * 0.020);
        double delta = 360.0 / ticks;

        for (int i = 0; i < ticks; i++) {
            Capsule bar = new Capsule(new Vector2(radius1, 0), new Vector2(radius0, 0), width, 0);
            bar.rotate(90 + i * delta);
            bar.translate(center);
            add(bar);
        }
        add(new Annulus(new Vector2(center), new Vector2(center), new Vector2(radius0, 0), new Vector2(radius1, 0),
                90, 360, arcSegments));
        seal();
    }

    public final void setColor(Color color) {
        setStroke(color);
    }
}
