// Stand-in for the widget toolkit's Dimension (obfuscated name a.a.a.d.b, Map A).
package a.a.a.d;

public class b extends app.ui.kit.geom.Dimension {

    public b(int w, int h) {
        super(w, h);
    }
}
