/*
 * Holds a global debug switch, the packed red color used for debug outlines, and a helper that
 * loads an image resource through a given object's class.
 */
package ch.oli4.mobile.drawing;

import platform.ui.graphics.Image;

import java.io.IOException;
import java.io.InputStream;

/**
 * storage for debug properties and shared functions
 */
public final class Debug {
    private static boolean enabled=false;

    static int highlightColor=new Color(0xFF0000).toRgb();

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean b) {
        enabled=b;
    }

    /**
     * The path is resolved through o's class loader rules. If createImage throws IOException, the
     * stack trace is printed and null is returned; the stream is closed if it was opened.
     */
    public static Image loadImage(Object o, String file) {
        InputStream in = o.getClass().getResourceAsStream(file);
        try {
            return Image.createImage(in);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException ex) {
            }
        }
        return null;
    }

}
