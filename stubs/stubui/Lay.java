// Stand-in engine for the widget toolkit: a layout manager (base of its Box, Flow, Grid and
// Border layouts); the placing itself is done by Comp.
package stubui;

public class Lay {
    public static final int BOX_Y = 1, FLOW = 2, GRID = 3, BORDER = 4;
    protected int sxKind, sxA, sxB;

    protected Lay(int kind, int a, int b) {
        sxKind = kind;
        sxA = a;
        sxB = b;
    }
}
