// Stand-in for the widget toolkit's GridLayout (obfuscated name a.a.a.h.d, Map A).
package a.a.a.h;

public class d extends stubui.Lay {

    public d(int rows, int columns) {
        super(GRID, rows, columns);
    }
}
