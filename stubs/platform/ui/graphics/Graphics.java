// Stand-in for the widget toolkit's Graphics under 004's readable name
// (platform.ui.graphics.Graphics), in the graphics chain.
package platform.ui.graphics;

public class Graphics extends app.ui.toolkit.GraphicsContext {

    protected Graphics(javax.microedition.lcdui.Graphics g) {
        super(g);
    }
}
