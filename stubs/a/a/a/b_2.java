// Stand-in for the widget toolkit's Graphics (obfuscated name a.a.a.b_2, Map A); its members are
// on the engine's graphics (stubui.Gfx) at the top of the chain.
package a.a.a;

public class b_2 extends render.gfx.core.Canvas {

    protected b_2(javax.microedition.lcdui.Graphics g) {
        super(g);
    }
}
