// Stand-in for the widget toolkit's Graphics under 003's readable name (render.gfx.core.Canvas), in
// the graphics chain.
package render.gfx.core;

public class Canvas extends platform.graphics.core.Canvas {

    protected Canvas(javax.microedition.lcdui.Graphics g) {
        super(g);
    }
}
