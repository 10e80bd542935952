// Stand-in engine for the widget toolkit: an image, wrapping a javax.microedition.lcdui.Image or an
// ARGB array (base of its Image/Bitmap types). Absent resources give a 1x1 placeholder.
package stubui;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Img {
    protected Image sxI;
    protected int[] sxArgb;
    private Image sxCache;
    protected int sxW, sxH;

    protected Img(Image i) {
        sxI = i;
        sxW = i.getWidth();
        sxH = i.getHeight();
    }

    protected Img(int[] argb, int w, int h) {
        sxArgb = argb;
        sxW = w;
        sxH = h;
    }

    /** 1x1 transparent image standing for one that is absent. */
    public static Image sxPlaceholder() {
        return Image.createRGBImage(new int[] { 0 }, 1, 1, true);
    }

    /** Decodes a stream; a null stream or a decoding error gives the placeholder. */
    public static Image sxQuiet(InputStream in) {
        try {
            return sxLoad(in);
        } catch (IOException e) {
            return sxPlaceholder();
        } catch (RuntimeException e) {
            return sxPlaceholder();
        }
    }

    /** Decodes a stream; a null stream gives the placeholder, a decoding error throws. */
    public static Image sxLoad(InputStream in) throws IOException {
        if (in == null)
            return sxPlaceholder();
        try {
            return Image.createImage(in);
        } finally {
            in.close();
        }
    }

    /** Mutable image filled with rgb. */
    public static Image sxBlank(int w, int h, int rgb) {
        Image i = Image.createImage(Math.max(1, w), Math.max(1, h));
        Graphics g = i.getGraphics();
        g.setColor(rgb & 0xFFFFFF);
        g.fillRect(0, 0, w, h);
        return i;
    }

    public int getWidth() {
        return sxW;
    }

    public int getHeight() {
        return sxH;
    }

    /** ARGB pixels: the image's own array for an RGB image (drawn afresh after), else a copy. */
    public int[] getPixels() {
        if (sxArgb != null) {
            sxCache = null;
            return sxArgb;
        }
        int[] px = new int[sxW * sxH];
        sxI.getRGB(px, 0, sxW, 0, 0, sxW, sxH);
        return px;
    }

    /** Graphics drawing into this image (a mutable one). */
    protected app.ui.kit.Graphics sxGraphics() {
        if (sxI == null || !sxI.isMutable()) {
            Image m = sxBlank(sxW, sxH, 0xFFFFFF);
            if (sxI != null)
                m.getGraphics().drawImage(sxI, 0, 0, Graphics.TOP | Graphics.LEFT);
            else
                m.getGraphics().drawRGB(sxArgb, 0, sxW, 0, 0, sxW, sxH, true);
            sxI = m;
            sxArgb = null;
            sxCache = null;
        }
        return new app.ui.kit.Graphics(sxI.getGraphics());
    }

    /** Draws through an lcdui image, so that it is clipped and its alpha blended. */
    void sxDraw(Graphics g, int x, int y) {
        if (sxArgb != null && sxCache == null)
            sxCache = Image.createRGBImage(sxArgb, sxW, sxH, true);
        g.drawImage(sxArgb != null ? sxCache : sxI, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
