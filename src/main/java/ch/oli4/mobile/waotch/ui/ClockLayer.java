package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;

/**
 * A layer HandPanel paints over the face: every layer's background pass first, then every layer's
 * foreground pass, each into the face area centred at x, y. The hand set turns it by setRotation;
 * onTick receives HandPanel's event codes.
 */
public interface ClockLayer {
    void renderBackground(b_2 g, int x, int y, int w, int h);

    void renderForeground(b_2 g, int x, int y, int w, int h);

    void setRotation(float rotation);

    void onTick(int code);
}
