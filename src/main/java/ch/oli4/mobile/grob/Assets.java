/*
 * Keeps a global switch that ImageShape and SelectionShape read before drawing debug outlines, the
 * packed red value for those outlines, and a loader that decodes bitmaps from classpath resources.
 */
package ch.oli4.mobile.grob;

import platform.graphics.core.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Grob assets.
 *
 */

public final class Assets {
    private static boolean enabled = false;
    static int red = new Color(0xFF0000).toRgb();

    //--------------------------------------------------------------------------------------------
    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        Assets.enabled = enabled;
    }

    //--------------------------------------------------------------------------------------------
    public static Bitmap loadImage(Object activity, String uri) {
        // The resource is resolved against the given object's runtime class, so a relative uri
        // points into that class's package.
        InputStream in = activity.getClass().getResourceAsStream(uri);
        try {
            return Bitmap.decode(in);
        } catch (IOException e) {
            e.printStackTrace();
            // A decoding failure gives the caller null, not an exception.
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
            }
        }
    }
}
