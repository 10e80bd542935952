// Stand-in for the widget toolkit's Graphics under 004's readable name
// (lib.ui.widgets.GraphicsContext), in the graphics chain.
package lib.ui.widgets;

public class GraphicsContext extends a.a.a.b_2 {

    protected GraphicsContext(javax.microedition.lcdui.Graphics g) {
        super(g);
    }
}
