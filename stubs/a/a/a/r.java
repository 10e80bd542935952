// Stand-in for the widget toolkit's CheckBox (obfuscated name a.a.a.r, Map A); FIRE toggles it.
package a.a.a;

public class r extends p {

    public r(String text) {
        super(text);
        sxMake(K_CHECK);
    }

    public void b(boolean checked) {
        sxChecked = checked;
        sxRepaint();
    }

    public boolean aD() {
        return sxChecked;
    }
}
