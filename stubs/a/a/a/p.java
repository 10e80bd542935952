// Stand-in for the widget toolkit's Button (obfuscated name a.a.a.p, Map A); FIRE fires its action
// listeners.
package a.a.a;

public class p extends m {

    public p(String text) {
        this(text, null);
    }

    public p(String text, z icon) {
        super(text, icon);
        sxMake(K_BUTTON);
    }

    public void a(a.a.a.b.c listener) {
        sxListeners.addElement(listener);
    }

    /** Text position. */
    public void c(int position) {
        sxTextPos = position;
    }

    /** Gap between icon and text. */
    public void m(int gap) {
        sxGap = gap;
    }
}
