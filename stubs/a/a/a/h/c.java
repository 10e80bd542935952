// Stand-in for the widget toolkit's FlowLayout (obfuscated name a.a.a.h.c, Map A).
package a.a.a.h;

public class c extends stubui.Lay {

    public c(int alignment) {
        super(FLOW, alignment, 0);
    }
}
