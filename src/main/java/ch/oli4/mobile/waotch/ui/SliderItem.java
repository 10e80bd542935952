/*
 * Focusable horizontal slider that shows an integer between minValue and maxValue as a filled bar
 * with the number centered on it. Game action 8 toggles editing, and only while editing do actions
 * 5 and 2 step the value up or down by one, clamped to the range. paint fills the bar in
 * proportion to the value and darkens it further while editing.
 */
package ch.oli4.mobile.waotch.ui;

import app.ui.kit.Graphics;
import app.ui.kit.Item;
import app.ui.kit.Screen;
import app.ui.kit.geom.Dimension;
import app.ui.kit.style.Palette;
import ch.oli4.mobile.draw.Color;

final class SliderItem extends Item
{
    private int value;
    private int minValue, maxValue, step;

	private boolean editing = false;
	private boolean showLabel = true;

    public SliderItem(int minValue, int maxValue, int value) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = 1;
        this.value = value;
        setFocusable(true);
        setExpandable(true);
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Not clamped: callers may set any value, and only key handling keeps it within the range.
     */
    public final void setValue(int value) {
        this.value = value;
        repaint();
    }

    public final void onKey(int code) {
        if (isEnabled()) {
            // action 5 increases, 2 decreases, 8 toggles editing
            switch (Screen.getInstance().getGameAction(code)) {
            case 5:
                if (editing) {
                    // Example: min 0, max 10, value 10 stays 10 on an increase.
                    setValue(Math.min(maxValue,value+step));
                    repaint();
                }
                break;
            case 2:
                if (editing) {
                    setValue(Math.max(minValue,value-step));
                    repaint();
                }
                break;
            case 8:
                editing = ! editing;
                setActive(editing);
                repaint();
                break;
            }
        }
    }

    protected final Dimension getPreferredSize() {
        int w = Screen.getInstance().getWidth();
        // Height is 1.5 times the palette font height; width is the whole screen.
        int sliderHeight = (int)(getPalette().getFont().getHeight()*1.5);
        return new Dimension(w, sliderHeight);    
    }

    public final void paint(Graphics g) {
        final Palette palette = getPalette();
        final Palette focusedPalette = getFocusedPalette();
        
        // Example: min 0, max 100, value 25 and width 200 give markerPos 50.
        final int markerPos = (int)((float)(value-minValue)/(maxValue-minValue)*getWidth());
        
        int w = getWidth() - 1;
        int h = getHeight() - 1;
        int arc = getHeight()/2;
        
        // The focus background is painted first so the bar and label sit on top of it; editing
        // uses a darker shade.
        if (hasFocus()) {
            if (editing) {
                g.setColor(new Color(focusedPalette.getBackgroundColor()).darker().toRgb());
            }
            else {
                g.setColor(focusedPalette.getBackgroundColor());
            }
            g.fillRect(getX(), getY(), getWidth(), getHeight());
        }
        
        if (editing) {
            g.setColor(new Color(focusedPalette.getBackgroundColor()).darker().darker().toRgb());
            g.fillRoundRect(getX(), getY(), markerPos, h, arc, arc);
        }
        else {
            g.setColor(new Color(focusedPalette.getBackgroundColor()).darker().toRgb());
            g.fillRoundRect(getX(), getY(), markerPos, h, arc, arc);
        }

        g.setColor(palette.getForegroundColor());
        // The inner outline traces the filled part, inset by one pixel, and the outer outline
        // spans the whole item.
        g.drawRoundRect(getX()+1, getY()+1, markerPos-2, h-2, arc, arc);

        g.drawRoundRect(getX(), getY(), w, h, arc, arc);
        
        if (showLabel) {
            String label = Integer.toString(value);
            if (hasFocus()) {
                g.setColor(focusedPalette.getForegroundColor());
                g.setFont(focusedPalette.getFont());
            } else {
                g.setColor(palette.getForegroundColor());
                g.setFont(palette.getFont());
            }
            // The label is centered using the font chosen just above, read back from g.
            g.drawString(label, getX()+(getWidth()-g.getFont().stringWidth(label))/2,
                   getY()+(getHeight()-g.getFont().getHeight())/2);
        }
    }
}
