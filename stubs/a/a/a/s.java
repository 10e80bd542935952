// Stand-in for the widget toolkit's Command (obfuscated name a.a.a.s, Map A); a soft key.
package a.a.a;

public class s extends stubui.Cmd {

    public s(String label) {
        super(label);
    }
}
