/*
 * Lays out a string as a row of ImageShape children, one loaded image per character, centred
 * horizontally on the origin. translate and scale pass on to every child. rotate instead moves
 * each child by the shift the rotation would give the origin.
 */
package ch.oli4.mobile.grob;

import platform.graphics.core.Bitmap;

/**
 * Text shape.
 */
public final class TextShape extends Compound {
    private Vector2 origin;

    //--------------------------------------------------------------------------------------------
    private TextShape(
            Object activity, Vector2 origin, double scale, double offset, String folder, String type, String content) {
        this.origin = origin;

        int count = content.length();

        for (int i = 0; i < count; i++) {
            // Centres the row: 3 characters with offset 10 around x 50 sit at 40, 50 and 60.
            double posX = origin.x - offset * (content.length() - 1) / 2.0 + i * offset;
            // Each character picks its own resource, named from the folder, a hyphen, the
            // character and the file type.
            String name = folder + "-" + content.substring(i, i + 1);

            Bitmap bmp = Assets.loadImage(activity, name + "." + type);

            // Every image is scale high, with its width taken from the bitmap's aspect ratio; a
            // 40x20 bitmap at scale 10 gets a width of 20.
            add(new ImageShape(
                    new Vector2(posX, origin.y), new Vector2(scale * bmp.width() / bmp.height(), scale),
                    bmp));
        }
        seal();
    }

    //--------------------------------------------------------------------------------------------
    public TextShape(Object activity, Vector2 origin, double scale, double offset, String folder, String content) {
        this(activity, origin, scale, offset, folder, "png", content);
    }

    //--------------------------------------------------------------------------------------------
    final Shape interpolate(Shape endShape, double progress) {
        return null;
    }

    //--------------------------------------------------------------------------------------------
    public final void translate(Vector2 delta) {
        origin.add(delta);
        int count = compound.size();
        for (int i = 0; i < count; ++i) {
            ((Shape) compound.get(i)).translate(delta);
        }
    }

    //--------------------------------------------------------------------------------------------
    public final void scale(Vector2 factor) {
        origin.multiply(factor);
        int count = compound.size();
        for (int i = 0; i < count; ++i) {
            ((Shape) compound.get(i)).scale(factor);
        }
    }

    //--------------------------------------------------------------------------------------------
    public final void rotate(double factor) {
        // The offset is the rotated origin minus the origin. The children only shift by it, and
        // the origin itself stays unchanged.
        Vector2 offset = new Vector2(origin);
        offset.rotate(factor);
        offset.subtract(origin);
        int count = compound.size();
        for (int i = 0; i < count; ++i) {
            ((Shape) compound.get(i)).translate(offset);
        }
    }
}
