// Stand-in for the widget toolkit's Graphics under 006's readable name (app.ui.kit.Graphics); the
// leaf of the graphics chain, the one the engine creates.
package app.ui.kit;

public class Graphics extends lib.ui.widgets.GraphicsContext {

    public Graphics(javax.microedition.lcdui.Graphics g) {
        super(g);
    }
}
