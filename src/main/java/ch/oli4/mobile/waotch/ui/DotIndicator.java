/*
 * Draws one Dot shape in two passes on a shared scene. The background uses dark and light
 * endpoints with the origin at the area's offset; the foreground is stroked in the main color with
 * the origin scaled by 1.02.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;
import ch.oli4.mobile.grob.Color;
import ch.oli4.mobile.grob.Scene;
import ch.oli4.mobile.waotch.shapes.Dot;

public final class DotIndicator extends Painter {
    private Scene group;
    private Dot dot;

    private Color darkPaint;
    private Color lightPaint;
    private Color mainPaint;

    public DotIndicator(Color dark, Color light, Color main, double faceRadius, double centerRadius, double bluntness, double pointiness) {
        this.darkPaint = dark;
        this.lightPaint = light;
        this.mainPaint = main;
        group = new Scene();
        dot = new Dot(faceRadius, centerRadius, bluntness, pointiness);
        group.add(dot);
    }

    protected final void paintForeground(b_2 g, int x, int y, int w, int h) {
        dot.setStroke(mainPaint);
        // Multiplying by 1.02 shifts the origin by 2% of the offset, so x = 50 gives 51 and the
        // foreground sits off the background copy.
        group.setOrigin(x * 1.02, y * 1.02);
        group.setScale(w, h);
        group.setRotation(rotation);
        group.draw(g);
    }

    protected final void paintBackground(b_2 g, int x, int y, int w, int h) {
        dot.setEndpoints(darkPaint, lightPaint);
        group.setOrigin(x, y);
        group.setScale(w, h);
        group.setRotation(rotation);
        group.draw(g);
    }

    public final void onTick(int duration) {
    }

}
