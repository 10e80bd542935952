// Stand-in for the widget toolkit's ComboBox (obfuscated name a.a.a.e_2, Map A); FIRE, LEFT and
// RIGHT cycle its items.
package a.a.a;

public class e_2 extends i {

    public e_2() {
        sxMake(K_COMBO);
    }

    public e_2(Object[] items) {
        this();
        for (int n = 0; n < items.length; n++)
            sxItems.addElement(items[n]);
    }

    public void a(a.a.a.b.c listener) {
        sxListeners.addElement(listener);
    }

    /** Adds an item. */
    public void a(Object item) {
        sxItems.addElement(item);
    }

    /** Selects an index. */
    public void a(int index) {
        sxIndex = index;
        sxRepaint();
    }

    public int h() {
        return sxItems.isEmpty() ? -1 : sxIndex;
    }

    public Object i() {
        return sxItems.isEmpty() ? null : sxItems.elementAt(sxIndex);
    }
}
