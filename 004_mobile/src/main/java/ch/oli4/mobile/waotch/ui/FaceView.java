/*
 * Abstract FacePainter whose subclasses draw a face and a separate overlay into the rectangle x,
 * y, w, h.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;

public abstract class FaceView implements FacePainter {

    public abstract void draw (b_2 gc, int x, int y, int w, int h);
    public abstract void drawOverlay (b_2 gc, int x, int y, int w, int h);

}
