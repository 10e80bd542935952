/*
 * Builds two scenes once. The hour scene holds a large oval, two stud rings, eight small stars and
 * a selection frame; the minute scene holds two smaller ovals at plus and minus DS and its own
 * frame. Each foreground pass places both scenes at the same pixel center and scale and draws the
 * rotated hour scene first, then the minute scene.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.Scene;
import ch.oli4.mobile.grob.SelectionShape;
import ch.oli4.mobile.grob.Shape;
import ch.oli4.mobile.grob.StarShape;
import ch.oli4.mobile.grob.Studs;
import ch.oli4.mobile.grob.Vector2;

/**
 * Two scenes share one origin. Only the hour scene rotates, by half the rotation minus 45 degrees. The
 * background pass draws nothing.
 */
public final class GearIcon extends Painter {
    private Scene hourHand;

    private Scene minuteHand;

    private Vector2 center;

    public GearIcon(Vector2 center, boolean fourArmsStar, double size, Color light, Color navy, Color main) {
        this.center = center;
        // feed is the light color passed through scaled(0.5f), and it fills all three ovals.
        Color feed = light.scaled(0.5f);

        final double SQRT2 = Math.sqrt(2);
        // STAR_R times (√2 + 1) is 0.19, so DS + STAR_R = 0.19. With STAR_R ≈ 0.0787 and DS ≈
        // 0.1113, the outer reach matches the selection frames' corner at -0.19.
        final double STAR_R = 0.19 / (SQRT2 + 1);
        final double DS = STAR_R * SQRT2;

        // Hour hand
        hourHand = new Scene();

        Shape star = new ch.oli4.mobile.grob.OvalShape(new Vector2(), new Vector2(0.1938, 0.1938));
        star.setStroke(light);
        star.setFill(feed);
        hourHand.add(star);
        
        Studs studs = new Studs(new Vector2(-DS, 0), STAR_R);
        studs.setColor(navy);
        hourHand.add(studs);
        
        studs = new Studs(new Vector2(DS, 0), STAR_R);
        studs.setColor(navy);
        hourHand.add(studs);
        
        // The pins come in pairs mirrored through the center, with each odd index negating the
        // previous position, so the pattern is point-symmetric.
        StarShape[] pins = new StarShape[8];
        pins[0] = new StarShape(new Vector2(-0.095, -0.095), 0.0057, 0.0171, 5);
        pins[1] = new StarShape(new Vector2(0.095, 0.095), 0.0057, 0.0171, 5);
        pins[2] = new StarShape(new Vector2(-0.019000000000000003, -0.13299999999999998), 0.0114,
                0.041800000000000004, 6);
        pins[3] = new StarShape(new Vector2(0.019000000000000003, 0.13299999999999998), 0.0114,
                0.041800000000000004, 6);
        pins[4] = new StarShape(new Vector2(0.009500000000000001, -0.056999999999999995), 0.0076,
                0.020900000000000002, 5);
        pins[5] = new StarShape(new Vector2(-0.009500000000000001, 0.056999999999999995), 0.0076,
                0.020900000000000002, 5);
        pins[6] = new StarShape(new Vector2(0.11399999999999999, -0.12350000000000001), 0.0076,
                0.020900000000000002, 5);
        pins[7] = new StarShape(new Vector2(-0.11399999999999999, 0.12350000000000001), 0.0076,
                0.020900000000000002, 5);
        for (int i = 0; i < pins.length; i++) {
            pins[i].setStroke(navy);
            hourHand.add(pins[i]);
        }

        // Minute hand
        minuteHand = new Scene();

        // The minute ovals are 2% larger than STAR_R and sit at the same plus and minus DS as the
        // navy studs.
        star = new ch.oli4.mobile.grob.OvalShape(new Vector2(-DS, 0), new Vector2(STAR_R * 1.02, STAR_R * 1.02));
        star.setStroke(main);
        star.setFill(feed);
        minuteHand.add(star);
        star = new ch.oli4.mobile.grob.OvalShape(new Vector2(DS, 0), new Vector2(STAR_R * 1.02, STAR_R * 1.02));
        star.setStroke(main);
        star.setFill(feed);
        minuteHand.add(star);

        // Selection shapes
        hourHand.add(new SelectionShape(new Vector2(-0.19, -0.19), new Vector2(0.38, 0.19)));
        minuteHand.add(new SelectionShape(new Vector2(-0.19, -0.19), new Vector2(0.38, 0.19)));
    }

    /**
     * Both origins are the area's offset plus center in fractions of the area: x = 10, w = 200 and
     * center.x = 0.5 give 110.
     */
    protected final void paintForeground(b_2 g, int x, int y, int w, int h) {
        hourHand.setOrigin(
                x + w * center.x,
                y + h * center.y);
        hourHand.setScale(w, h);
        // For example, rotation 90 gives 0 and rotation 0 gives -45.
        hourHand.setRotation(rotation / 2 - 45);
        hourHand.draw(g);

        minuteHand.setOrigin(
                x + w * center.x,
                y + h * center.y);
        minuteHand.setScale(w, h);
        minuteHand.draw(g);
    }

    protected final void paintBackground(b_2 g, int x, int y, int w, int h) {
    }

    /**
     * Ticks do not animate the icon; only setRotation changes it.
     */
    public final void onTick(int duration) {
    }
}
