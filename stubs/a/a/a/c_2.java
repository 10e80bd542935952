// Stand-in for the widget toolkit's Container (obfuscated name a.a.a.c_2, Map A).
package a.a.a;

public class c_2 extends i {

    public c_2() {
        sxMake(K_CONT);
    }

    /** Adds a component. */
    public void a(app.ui.kit.Item c) {
        sxAdd(c, null);
    }

    /** Adds a component with a layout constraint ("Center"). */
    public void a(Object constraint, i c) {
        sxAdd(c, constraint);
    }

    public void a(stubui.Lay layout) {
        sxLay = layout;
        sxRelayout();
    }
}
