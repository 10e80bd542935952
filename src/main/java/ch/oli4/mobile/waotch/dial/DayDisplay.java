package ch.oli4.mobile.waotch.dial;

import ch.oli4.mobile.draw.CompoundShape;
import ch.oli4.mobile.draw.DrawSupport;
import ch.oli4.mobile.draw.ImageShape;
import ch.oli4.mobile.drawing.Point;

import app.ui.toolkit.Bitmap;

/**
 * The waotch logo image, sized by size.x with the image's aspect ratio.
 */
public final class DayDisplay extends CompoundShape {

    public DayDisplay(Object context, Point coord, Point size) {
        Bitmap image = DrawSupport.loadImage(context, "waotch-w.png");
        addShape(new ImageShape(coord, new Point(size.x, size.x * image.getHeight() / image.getWidth()), image));
        pack();
    }
}
