/*
 * Draws a string centred in a box, with an optional filled background and outline. It picks from
 * three sizes of the given font the highest-index one whose measured text fits the box once the
 * view scales it. Position and size are in model units and are turned into pixels through the
 * shared view.
 */
package ch.oli4.mobile.draw;

import app.ui.toolkit.GraphicsContext;
import app.ui.toolkit.TextFont;
import ch.oli4.mobile.drawing.Point;

public final class TextItem extends Shape {
    private String text;
    private Point origin;
    private Point size;
    private int[] widths;
    private int[] heights;
    private TextFont[] fonts;

    public TextItem(final Point origin, final Point size, final TextFont font, final String text) {
        this.origin = origin;
        this.size = size;
        this.text = text;
        this.fonts = new TextFont[3];
        // Same face and style in three size codes; paint tries index 2 first, then 1, then 0.
        this.fonts[0] = TextFont.getFont(font.getFace(), font.getStyle(), 8);
        this.fonts[1] = TextFont.getFont(font.getFace(), font.getStyle(), 0);
        this.fonts[2] = TextFont.getFont(font.getFace(), font.getStyle(), 16);
        // Widths and heights are measured for the text passed here (setText measures the widths
        // again); paint chooses the font from these cached values.
        this.widths = new int[this.fonts.length];
        for (int i = 0; i < this.fonts.length; ++i) {
            this.widths[i] = this.fonts[i].stringWidth(text);
        }
        this.heights = new int[this.fonts.length];
        for (int i = 0; i < this.fonts.length; ++i) {
            this.heights[i] = this.fonts[i].getHeight();
        }
    }

    /**
     * Heights depend only on the fonts, so only the widths need measuring again.
     */
    public final void setText(final String text) {
        this.text = text;
        for (int i = 0; i < this.fonts.length; ++i) {
            this.widths[i] = this.fonts[i].stringWidth(text);
        }
    }

    final Shape interpolate(final Shape target, final double alpha) {
        return null;
    }

    public final void moveTo(final Point to) {
        this.origin.add(to);
    }

    public final void resize(final Point factor) {
        this.origin.multiply(factor);
        this.size.multiply(factor);
    }

    public final void rotate(final double angle) {
        this.origin.rotate(angle);
    }

    protected final void paint(final GraphicsContext g) {
        // transformX must run before its lastYValue call, and scaleBoth before its own, because
        // each second call reads the y value the first left behind. The box is w by h pixels
        // centred on x,y.
        final int x = view.transformX(this.origin.x, this.origin.y);
        final int y = view.lastYValue();
        final int w = view.scaleBoth(this.size.x, this.size.y);
        final int h = view.lastYValue();
        if (this.fillColor != null) {
            g.setColor(this.fillColor.toRgb());
            g.fillRect(x - (w >> 1), y - (h >> 1), w, h);
        }
        if (this.strokeColor != null) {
            // largest font whose text still fits into the box, else the smallest
            int fontIndex = 0;
            // Example: a box 60 wide with widths 40, 50 and 80 picks index 1. If none fits, index
            // 0 is used anyway.
            for (int i = this.fonts.length - 1; i >= 0; --i) {
                if (this.widths[i] <= w && this.heights[i] <= h) {
                    fontIndex = i;
                    break;
                }
            }
            g.setColor(this.strokeColor.toRgb());
            g.setFont(this.fonts[fontIndex]);
            // The text is centred horizontally on a fresh width measurement and shifted up by half
            // the cached font height.
            g.drawString(this.text, x - (this.fonts[fontIndex].stringWidth(this.text) >> 1), y - (this.heights[fontIndex] >> 1));
            if (DrawSupport.isOutlineEnabled()) {
                g.setColor(DrawSupport.outlineColor);
                g.drawRect(x - (w >> 1), y - (h >> 1), w, h);
            }
        }
    }

    public final String toString() {
        return "string text=" + this.text + " orig=" + this.origin.toString() + " size=" + this.size.toString();
    }
}
