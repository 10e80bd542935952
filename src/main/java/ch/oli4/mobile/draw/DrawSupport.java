package ch.oli4.mobile.draw;

import app.ui.toolkit.Bitmap;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Image loading for the shapes, and the debug outline drawn around text and images while it is
 * enabled.
 */
public final class DrawSupport {
    private static boolean outlineEnabled = false;
    static int outlineColor = 0xFF0000;

    public static boolean isOutlineEnabled() {
        return outlineEnabled;
    }

    /**
     * Loads an image (with its transparency) through o's class, so a name without "/" is found
     * next to that class. Returns null after a read error.
     */
    public static Bitmap loadImage(final Object o, final String file) {
        try {
            return new Picture(Image.createImage(o.getClass().getResourceAsStream(file)));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A bitmap decoded from a resource.
     */
    private static final class Picture extends Bitmap {
        Picture(final Image image) {
            super(image);
        }
    }
}
