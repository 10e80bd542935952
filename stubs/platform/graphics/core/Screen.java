// Stand-in for the widget toolkit's Graphics under 004's readable name
// (platform.graphics.core.Screen), in the graphics chain.
package platform.graphics.core;

public class Screen extends platform.ui.graphics.Graphics {

    protected Screen(javax.microedition.lcdui.Graphics g) {
        super(g);
    }
}
