// Stand-in for the widget toolkit's TextArea (obfuscated name a.a.a.k, Map A).
package a.a.a;

public class k extends i {

    public k(String text, int rows, int columns) {
        sxMake(K_AREA);
        sxText = text;
        sxRows = rows;
        sxCols = columns;
    }

    public void b(boolean editable) {
        sxEditable = editable;
    }

    public void c(int lineSpacing) {
        sxSpacing = lineSpacing;
    }
}
