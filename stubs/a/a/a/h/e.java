// Stand-in for the widget toolkit's BorderLayout (obfuscated name a.a.a.h.e, Map A).
package a.a.a.h;

public class e extends stubui.Lay {

    public e() {
        super(BORDER, 0, 0);
    }
}
