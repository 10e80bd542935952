// Stand-in for the widget toolkit's TabbedPane (obfuscated name a.a.a.o, Map A); LEFT and RIGHT
// switch tabs.
package a.a.a;

public class o extends i {

    public o() {
        sxMake(K_TABS);
    }

    /** Adds a tab. */
    public void a(String title, i content) {
        sxItems.addElement(title);
        sxAdd(content, null);
    }
}
