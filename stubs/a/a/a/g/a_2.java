// Stand-in for the widget toolkit's Resources (obfuscated name a.a.a.g.a_2, Map A); the theme
// bundle is not read: every theme is empty.
package a.a.a.g;

import java.io.IOException;
import java.util.Hashtable;

public class a_2 {

    public static a_2 a(String name) throws IOException {
        return new a_2();
    }

    /** Theme by name: empty. */
    public Hashtable b(String name) {
        return new Hashtable();
    }
}
