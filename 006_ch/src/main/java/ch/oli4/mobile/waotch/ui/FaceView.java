/*
 * Subclasses draw a face and an overlay into an x, y, width, height rectangle.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;

public abstract class FaceView implements FaceTickListener
{

    public abstract void drawFace(b_2 g, int x, int y, int width, int height);

    public abstract void drawOverlay(b_2 g, int x, int y, int width, int height);
}
