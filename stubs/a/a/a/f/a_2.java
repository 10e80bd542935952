// Stand-in for the widget toolkit's CommonTransitions (obfuscated name a.a.a.f.a_2, Map A);
// transitions are kept but not played.
package a.a.a.f;

public class a_2 {

    /** Fade. */
    public static a_2 a(int millis) {
        return new a_2();
    }
}
