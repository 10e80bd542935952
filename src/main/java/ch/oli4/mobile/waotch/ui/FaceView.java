package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;

/**
 * Base class of watch faces which are able to paint themselves.
 */
public abstract class FaceView implements TickListener
{
    /**
     * Paints the watch face. Use the provided graphics handle,
     * centred at x,y and using a width and height of w,h.
     */
    public abstract void paintFace(b_2 g, int x, int y, int w, int h);

    /**
     * Paints the watch details. Use the provided graphics handle,
     * centred at x,y and using a width and height of w,h.
     */
    public abstract void paintDetails(b_2 g, int x, int y, int w, int h);
}
