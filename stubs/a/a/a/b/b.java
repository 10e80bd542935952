// Stand-in for the widget toolkit's ActionEvent (obfuscated name a.a.a.b.b, Map A).
package a.a.a.b;

public class b extends stubui.Evt {

    public b(Object source) {
        super(source);
    }

    public Object a() {
        return sxSrc;
    }
}
