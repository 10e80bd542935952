// Stand-in engine for the widget toolkit: graphics, wrapping javax.microedition.lcdui.Graphics (top
// of its Graphics chain). It carries the readable names and the obfuscated ones of Map A's b_2.
package stubui;

import javax.microedition.lcdui.Graphics;

/**
 * Wraps an lcdui Graphics and forwards each drawing, clip, translate and font call to it. The
 * short-named methods call the readable ones. A null font or image is skipped instead of being
 * passed on.
 */
public class Gfx {
    protected Graphics sxG;

    protected Gfx(Graphics g) {
        sxG = g;
    }

    public void setColor(int rgb) {
        sxG.setColor(rgb & 0xFFFFFF);
    }

    public void fillRect(int x, int y, int w, int h) {
        sxG.fillRect(x, y, w, h);
    }

    public void drawRect(int x, int y, int w, int h) {
        sxG.drawRect(x, y, w, h);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        sxG.drawLine(x1, y1, x2, y2);
    }

    public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) {
        sxG.fillRoundRect(x, y, w, h, aw, ah);
    }

    public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) {
        sxG.drawRoundRect(x, y, w, h, aw, ah);
    }

    public void drawArc(int x, int y, int w, int h, int start, int arc) {
        sxG.drawArc(x, y, w, h, start, arc);
    }

    public void fillArc(int x, int y, int w, int h, int start, int arc) {
        sxG.fillArc(x, y, w, h, start, arc);
    }

    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        sxG.fillTriangle(x1, y1, x2, y2, x3, y3);
    }

    public void clipRect(int x, int y, int w, int h) {
        sxG.clipRect(x, y, w, h);
    }

    public void setClip(int x, int y, int w, int h) {
        sxG.setClip(x, y, w, h);
    }

    public int getClipX() {
        return sxG.getClipX();
    }

    public int getClipY() {
        return sxG.getClipY();
    }

    public int getClipWidth() {
        return sxG.getClipWidth();
    }

    public int getClipHeight() {
        return sxG.getClipHeight();
    }

    public void translate(int x, int y) {
        sxG.translate(x, y);
    }

    public void setFont(Fnt f) {
        if (f != null)
            sxG.setFont(f.sxF);
    }

    public a.a.a.ag getFont() {
        return new a.a.a.ag(sxG.getFont());
    }

    /** Text with its top-left corner at x, y. */
    public void drawString(String s, int x, int y) {
        sxG.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
    }

    public void drawImage(Img img, int x, int y) {
        if (img != null)
            img.sxDraw(sxG, x, y);
    }

    /** Alpha blending is not supported by the stand-in; drawing stays opaque. */
    public void setAlpha(int alpha) {
    }

    // Map A (b_2) names

    public void a(int rgb) {
        setColor(rgb);
    }

    public void d(int x, int y, int w, int h) {
        fillRect(x, y, w, h);
    }

    public void e(int x, int y, int w, int h) {
        drawRect(x, y, w, h);
    }

    public void b(int x, int y, int w, int h, int aw, int ah) {
        fillRoundRect(x, y, w, h, aw, ah);
    }

    public void a(int x, int y, int w, int h, int aw, int ah) {
        drawRoundRect(x, y, w, h, aw, ah);
    }

    /** Filled arc: 002's shapes paint their strokes with it and need them solid. */
    public void c(int x, int y, int w, int h, int start, int arc) {
        fillArc(x, y, w, h, start, arc);
    }

    /** Arc outline. */
    public void d(int x, int y, int w, int h, int start, int arc) {
        drawArc(x, y, w, h, start, arc);
    }

    public void a(a.a.a.ag f) {
        setFont(f);
    }

    public a.a.a.ag e() {
        return getFont();
    }

    public void a(String s, int x, int y) {
        drawString(s, x, y);
    }

    public void a(a.a.a.z img, int x, int y) {
        drawImage(img, x, y);
    }
}
