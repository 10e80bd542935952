/*
 * Builds a hand pair as one sealed compound, with every hand and ring dimension derived from the
 * four constructor arguments. The cap and both hands are kept in fields so that setEndpoints can
 * shade them after sealing. The ring has no field, so it cannot be shaded separately.
 */
package ch.oli4.mobile.waotch.shapes;

import ch.oli4.mobile.grob.Annulus;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.Compound;
import ch.oli4.mobile.grob.GradientShape;
import ch.oli4.mobile.grob.OvalShape;
import ch.oli4.mobile.grob.PolygonShape;
import ch.oli4.mobile.grob.Vector2;

/**
 * A sub-dial hand pair along +x in unit space: an inner hand up to centerRadius - bluntness, an
 * outer hand from centerRadius + bluntness to faceRadius, a ring of size bluntness at centerRadius
 * between them and a cap at the pivot.
 */
public final class Dot extends Compound {
    private GradientShape innerHand;
    private GradientShape outerHand;
    private GradientShape cap;

    public Dot(double faceRadius, double centerRadius, double bluntness, double pointiness) {
        // With bluntness 0.02, the ring's inner oval is offset 0.0026 outward from centerRadius
        // and has size 0.0142.
        double ringInner = centerRadius + bluntness * 0.13;
        double ringInnerSize = bluntness * 0.71;
        // pointiness is the inner hand's half-width at innerTip. Its ends use 0.35 of that value,
        // and the outer hand's base uses 0.67 of it.
        double innerHalfWidth = pointiness * 0.35;
        // With centerRadius 0.3 and bluntness 0.02, the inner hand ends at 0.28 and is widest at
        // 0.168, and the outer hand starts at 0.32.
        double innerLength = centerRadius - bluntness;
        double innerTip = innerLength * 0.6;
        double outerHalfWidth = pointiness * 0.67;
        double outerBase = centerRadius + bluntness;

        cap = new GradientShape(new OvalShape(new Vector2(), new Vector2(0.026, 0.026)),
                new OvalShape(new Vector2(-0.0052, -0.0052), new Vector2(0.0052, 0.0052)), 8);
        // The second polygon lies on the negative-y side from innerTip outward. It repeats points
        // so that it also has six vertices.
        innerHand = new GradientShape(new PolygonShape(new Vector2(), new Vector2[] {
                new Vector2(0.0, -innerHalfWidth),
                new Vector2(innerTip, -pointiness),
                new Vector2(innerLength, -innerHalfWidth),
                new Vector2(innerLength, innerHalfWidth),
                new Vector2(innerTip, pointiness),
                new Vector2(0.0, innerHalfWidth)}),
                new PolygonShape(new Vector2(), new Vector2[] {
                        new Vector2(innerTip, -pointiness / 2),
                        new Vector2(innerTip, -pointiness / 2),
                        new Vector2(innerLength, -innerHalfWidth / 2),
                        new Vector2(innerLength, 0.0),
                        new Vector2(innerTip, 0.0),
                        new Vector2(innerTip, 0.0)}), 4);
        // The outer hand tapers to a width of 0.0014 at faceRadius. Its second polygon lies
        // between 0.2 and 0.8 of the base half-width on the negative-y side.
        outerHand = new GradientShape(new PolygonShape(new Vector2(), new Vector2[] {
                new Vector2(outerBase, -outerHalfWidth),
                new Vector2(faceRadius, -0.0007),
                new Vector2(faceRadius, 0.0007),
                new Vector2(outerBase, outerHalfWidth)}),
                new PolygonShape(new Vector2(), new Vector2[] {
                        new Vector2(outerBase, -outerHalfWidth * 0.8),
                        new Vector2(faceRadius, -0.00056),
                        new Vector2(faceRadius, -0.00014),
                        new Vector2(outerBase, -outerHalfWidth * 0.2)}), 4);
        add(innerHand);
        add(outerHand);
        add(cap);
        add(new Annulus(new Vector2(centerRadius, 0), new Vector2(ringInner, 0), new Vector2(bluntness, bluntness),
                new Vector2(ringInnerSize, ringInnerSize), 16));
        seal();
    }

    /**
     * The whole pair gets dark first; the hands and the cap then shade from dark to light, so the
     * ring keeps dark.
     */
    public final void setEndpoints(Color dark, Color light) {
        setStroke(dark);
        cap.setEndpoints(dark, light);
        outerHand.setEndpoints(dark, light);
        innerHand.setEndpoints(dark, light);
    }
}
