package ch.oli4.mobile.drawing;

import platform.ui.graphics.Image;

import java.io.IOException;

/**
 * storage for debug properties and shared functions
 */
public final class Debug {
    private static boolean enabled=false;

    /**
     * Computed once, when the class loads.
     */
    static int highlightColor=new Color(0xFF0000).toRgb();

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean b) {
        enabled=b;
    }

    /**
     * The name resolves through o's class, relative to its package unless it starts with "/". On
     * IOException the trace is printed and null is returned.
     */
    public static Image loadImage(Object o, String file) {
        try {
            return Image.createImage(o.getClass().getResourceAsStream(file));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
