package ch.oli4.mobile.waotch.ui;

import app.ui.toolkit.TextFont;
import render.gfx.core.Canvas;
import ch.oli4.mobile.draw.Color;
import ch.oli4.mobile.drawing.Point;

/**
 * A date window at a centre (in radius units) of a given half size: a box in the background
 * colour with a highlight edge, and the label for the layer's value in the foreground colour.
 */
public abstract class DialFace extends AbstractLayer {
    private Point center;
    private Point size;
    private Color background;
    private Color foreground;
    private Color highlight;

    public DialFace(Point center, Point size, Color background, Color foreground, Color highlight) {
        this.center = center;
        this.size = size;
        this.background = background;
        this.foreground = foreground;
        this.highlight = highlight;
    }

    protected abstract String label(float value);

    public final void draw(Canvas g, int cx, int cy, int rx, int ry) {
        int w = (int) (rx * size.x);
        int h = (int) (ry * size.y);
        int x = cx + (int) (rx * center.x);
        int y = cy + (int) (ry * center.y);
        g.setColor(background.toRgb());
        g.fillRect(x - w, y - h, w << 1, h << 1);
        g.setColor(highlight.toRgb());
        g.drawRect(x - w, y - h, w << 1, h << 1);
    }

    public final void drawOverlay(Canvas g, int cx, int cy, int rx, int ry) {
        String text = label(alpha);
        TextFont font = TextFont.getFont(0, 1, 8);
        int x = cx + (int) (rx * center.x);
        int y = cy + (int) (ry * center.y);
        g.setColor(foreground.toRgb());
        g.setFont(font);
        g.drawString(text, x - (font.stringWidth(text) >> 1), y - (font.getHeight() >> 1));
    }

    public final void setLevel(int level) {
    }
}
