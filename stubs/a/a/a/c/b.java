// Stand-in for the widget toolkit's UIManager (obfuscated name a.a.a.c.b, Map A); themes are not
// applied.
package a.a.a.c;

import java.util.Hashtable;

public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /** Theme properties: ignored by the stand-in. */
    public void a(Hashtable theme) {
    }
}
