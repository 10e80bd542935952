// Stand-in for the widget toolkit's BoxLayout (obfuscated name a.a.a.h.a_2, Map A); axis 2 is Y.
package a.a.a.h;

public class a_2 extends stubui.Lay {

    public a_2(int axis) {
        super(axis == 2 ? BOX_Y : FLOW, 1, 0);
    }
}
