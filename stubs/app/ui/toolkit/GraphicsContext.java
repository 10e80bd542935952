// Stand-in for the widget toolkit's Graphics under 006's readable name
// (app.ui.toolkit.GraphicsContext);
// the top of the graphics chain below the engine.
package app.ui.toolkit;

public class GraphicsContext extends stubui.Gfx {

    protected GraphicsContext(javax.microedition.lcdui.Graphics g) {
        super(g);
    }
}
