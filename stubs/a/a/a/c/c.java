// Stand-in for the widget toolkit's Border (obfuscated name a.a.a.c.c, Map A).
package a.a.a.c;

public class c extends stubui.Brd {

    protected c(boolean line) {
        super(line);
    }

    /** The empty border. */
    public static c b() {
        return new c(false);
    }
}
