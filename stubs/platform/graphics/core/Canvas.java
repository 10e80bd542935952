// Stand-in for the widget toolkit's Graphics under 005's readable name
// (platform.graphics.core.Canvas), in the graphics chain.
package platform.graphics.core;

public class Canvas extends platform.graphics.core.Screen {

    protected Canvas(javax.microedition.lcdui.Graphics g) {
        super(g);
    }
}
