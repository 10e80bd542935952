// Stand-in for the widget toolkit's ActionListener (obfuscated name a.a.a.b.c, Map A).
package a.a.a.b;

public interface c {
    void a(b event);
}
