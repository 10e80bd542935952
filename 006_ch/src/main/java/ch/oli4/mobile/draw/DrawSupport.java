package ch.oli4.mobile.draw;

import app.ui.toolkit.Bitmap;
import ch.oli4.mobile.util.ImageLoader;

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
     * Loads the image through ImageLoader and copies it into a bitmap of its size.
     */
    public static Bitmap loadImage(final Object o, final String file) {
        final a.a.a.z image = ImageLoader.load(o, file);
        final Bitmap bitmap = Bitmap.create(image.getWidth(), image.getHeight(), 0);
        bitmap.getGraphics().drawImage(image, 0, 0);
        return bitmap;
    }
}
