package ch.oli4.mobile.waotch.dial;

import ch.oli4.mobile.draw.CompoundShape;
import ch.oli4.mobile.draw.DrawSupport;
import ch.oli4.mobile.draw.ImageShape;
import ch.oli4.mobile.drawing.Point;

import app.ui.toolkit.Bitmap;

/**
 * Image marks of the dial: the "swiss" and "made" captions, or the glass reflection.
 */
public final class SecondsHand extends CompoundShape {

    /**
     * The two captions sit at the given radius, 15 degrees either side of the bottom.
     */
    public SecondsHand(double radius, Object context) {
        addShape(caption(context, "arial-swiss.png", radius, 105));
        addShape(caption(context, "arial-made.png", radius, 75));
        pack();
    }

    /**
     * The reflection images, built in unit coordinates, then sized and moved to the centre.
     */
    public SecondsHand(Object context, Point center, Point size) {
        addShape(new ImageShape(new Point(0, -0.5), new Point(1.1, 0.7), DrawSupport.loadImage(context, "reflection-s.png")));
        addShape(new ImageShape(new Point(-0.48, -0.12), new Point(1.1, 1.1), DrawSupport.loadImage(context, "reflection-l.png")));
        addShape(new ImageShape(new Point(0.56, 0.22), new Point(0.54, 0.54), DrawSupport.loadImage(context, "reflection-l.png")));
        pack();
        resize(size);
        moveTo(center);
    }

    private static ImageShape caption(Object context, String file, double radius, double degrees) {
        Point at = new Point(radius, 0);
        at.rotate(-degrees);
        Bitmap image = DrawSupport.loadImage(context, file);
        return new ImageShape(at, new Point(0.08, 0.08 * image.getHeight() / image.getWidth()), image);
    }
}
