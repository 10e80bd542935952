// Stand-in engine for the widget toolkit: the one base of every widget (component, label, button,
// check box, text area/field, combo box, tabbed pane, container, form, dialog). It keeps the tree,
// lays out (Box-Y, Flow, Grid, Border-center), paints by kind (a form: title bar and children),
// moves the focus and handles keys. The h... hooks are what the engine calls; the alias classes
// route them to the project's
// callbacks under every name.
package stubui;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Comp {
    /**
     * The values K_COMP through K_DIALOG are this stub's own kind codes. Forms and dialogs are the
     * only kinds at or above K_FORM, and the hooks below test for them with ">= K_FORM".
     */
    public static final int K_COMP = 0, K_LABEL = 1, K_BUTTON = 2, K_CHECK = 3, K_AREA = 4,
            K_FIELD = 5, K_COMBO = 6, K_TABS = 7, K_CONT = 8, K_FORM = 9, K_DIALOG = 10;
    private static final int LEFT = 1, RIGHT = 3, CENTER = 4;

    public int sxKind;
    public Comp sxParent;
    public final Vector sxKids = new Vector();
    public int sxX, sxY, sxW, sxH, sxAvail;
    public Sty sxSty = new a.a.a.c.f(), sxSel = new a.a.a.c.f();
    public boolean sxFocusable, sxEnabled = true, sxActive, sxExpand;
    // label, button, check box, text
    public String sxText;
    public Img sxIcon;
    public int sxAlign = LEFT, sxTextPos, sxGap = 2, sxRows = 1, sxCols, sxSpacing;
    public boolean sxChecked, sxEditable = true;
    public final Vector sxListeners = new Vector();
    // combo box items, tab titles
    public final Vector sxItems = new Vector();
    public int sxIndex;
    // container, form, dialog
    public Lay sxLay;
    public String sxTitle;
    public final Vector sxCmds = new Vector();
    public Comp sxFocus;
    public int sxScroll, sxContentH, sxDialogType;
    public boolean sxWrap = true;
    public long sxTimeout;
    /**
     * The transition is only stored here. No code in this stub plays it when the current form
     * changes, while the toolkit animates its transitions.
     */
    public Object sxTransition;
    private Comp sxPrev;

    public Comp() {
        // The focused style gets a fixed, opaque light-blue background in this stub. The toolkit
        // takes the selected style from its theme.
        sxSel.sxBg = 0x9CC3F0;
        sxSel.sxBgAlpha = 255;
    }

    /** Sets the kind and its defaults; alias constructors call it. */
    protected void sxMake(int kind) {
        sxKind = kind;
        sxFocusable = kind == K_BUTTON || kind == K_CHECK || kind == K_AREA || kind == K_FIELD
                || kind == K_COMBO || kind == K_TABS;
        sxAlign = kind == K_BUTTON ? CENTER : LEFT;
        boolean boxed = kind == K_BUTTON || kind == K_FIELD || kind == K_COMBO;
        sxSty.sxBorder = boxed ? new Brd(true) : null;
        if (kind >= K_FORM) {
            sxSty.sxBgAlpha = 255;
            sxW = Host.sxGet().getWidth();
            sxH = Host.sxGet().getHeight();
        }
    }

    // ---- hooks (routed by the alias classes to the project's callbacks)

    protected void hPaint(Gfx g) {
        if (sxKind >= K_FORM)
            sxPaintForm(g);
        else
            sxPaintKind(g);
    }

    protected Dim hPref() {
        Font f = sxSty.sxFont;
        int fh = f.getHeight(), p = sxSty.sxPad, w = sxAvail;
        switch (sxKind) {
        case K_LABEL:
        case K_BUTTON:
        case K_CHECK: {
            int tw = sxText == null || sxText.length() == 0 ? 0 : f.stringWidth(sxText);
            int iw = sxIcon == null ? 0 : sxIcon.sxW, ih = sxIcon == null ? 0 : sxIcon.sxH;
            int cw = Math.max(tw, iw) + (sxKind == K_CHECK ? fh + 2 : 0);
            int ch = (tw > 0 || ih == 0 ? fh : 0) + ih + (tw > 0 && ih > 0 ? sxGap : 0);
            return new Dim(Math.min(w, cw + 2 * p + 2), ch + 2 * p + 2);
        }
        // Text areas and fields take the whole available width here, and the column count set on
        // them is never read. The toolkit works out their preferred width from the columns.
        case K_AREA:
            int lines = Math.max(1, sxLines(f, w - 2 * p - 4).size());
            return new Dim(w, lines * (fh + sxSpacing) + 2 * p);
        case K_FIELD:
        case K_COMBO:
            return new Dim(w, fh + 2 * p + 4);
        case K_TABS:
        case K_CONT:
            return new Dim(w, sxLayoutKids(w, 0));
        default:
            return new Dim(w, fh + 2 * p);
        }
    }

    protected void hKeyP(int keyCode) {
        if (sxKind < K_FORM)
            return;
        int ga = Host.sxGet().sxGame(keyCode);
        Comp f = sxFocus;
        if (f != null && f.sxActive)
            return;
        Comp p = f == null ? null : f.sxParent;
        int kind = p == null || p.sxLay == null ? Lay.FLOW : p.sxLay.sxKind;
        boolean row = p != null && p.sxKind >= K_CONT && p.sxKids.size() > 1 && kind != Lay.BOX_Y
                && (f.sxKind == K_BUTTON || f.sxKind == K_CHECK || f.sxKind == K_LABEL);
        if (ga == Canvas.UP || ga == Canvas.DOWN) {
            int k = !row || kind != Lay.GRID ? -1
                    : p.sxKids.indexOf(f) + (ga == Canvas.DOWN ? 1 : -1) * p.sxLay.sxB;
            if (k >= 0 && k < p.sxKids.size() && ((Comp) p.sxKids.elementAt(k)).sxFocusable) {
                sxFocus = (Comp) p.sxKids.elementAt(k);
                sxScrollToFocus();
                sxRepaint();
            } else
                sxMoveFocus(ga == Canvas.DOWN ? 1 : -1);
        } else if (row && (ga == Canvas.LEFT || ga == Canvas.RIGHT))
            sxMoveFocus(ga == Canvas.RIGHT ? 1 : -1);
    }

    protected void hKeyRep(int keyCode) {
        hKeyP(keyCode);
    }

    protected void hKeyR(int keyCode) {
        int ga = Host.sxGet().sxGame(keyCode);
        if (sxKind >= K_FORM) {
            Comp f = sxFocus;
            if (f != null && f != this) {
                if (f.sxActive || (ga != Canvas.UP && ga != Canvas.DOWN))
                    f.hKeyR(keyCode);
            } else if (sxKind == K_DIALOG && sxCmds.isEmpty())
                sxClose();
            return;
        }
        switch (sxKind) {
        case K_BUTTON:
            if (ga == Canvas.FIRE)
                sxFire();
            break;
        case K_CHECK:
            if (ga == Canvas.FIRE) {
                sxChecked = !sxChecked;
                sxRepaint();
                sxFire();
            }
            break;
        case K_COMBO:
            boolean step = ga == Canvas.FIRE || ga == Canvas.LEFT || ga == Canvas.RIGHT;
            if (step && sxItems.size() > 0) {
                int n = sxItems.size();
                sxIndex = (sxIndex + (ga == Canvas.LEFT ? n - 1 : 1)) % n;
                sxRepaint();
                sxFire();
            }
            break;
        case K_TABS:
            if ((ga == Canvas.LEFT || ga == Canvas.RIGHT) && sxKids.size() > 0) {
                int n = sxKids.size();
                sxIndex = (sxIndex + (ga == Canvas.LEFT ? n - 1 : 1)) % n;
                sxRelayout();
            }
            break;
        case K_AREA:
        case K_FIELD:
            if (ga == Canvas.FIRE && sxEditable)
                Host.sxGet().sxEdit(this);
            break;
        }
    }

    protected void hCommand(Cmd c) {
    }

    /** A request to show this form. */
    protected void hShow() {
        Host h = Host.sxGet();
        if (sxKind == K_DIALOG) {
            sxPrev = h.sxForm == this ? sxPrev : h.sxForm;
            if (sxTimeout > 0) {
                final long t = sxTimeout;
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(t);
                        } catch (InterruptedException e) {
                        }
                        sxClose();
                    }
                }.start();
            }
        }
        h.sxShow(this);
    }

    /** The form was shown (after hInit). */
    protected void hShown() {
    }

    /** The form became current. */
    protected void hInit() {
    }

    /** The form stopped being current. */
    protected void hDeinit() {
    }

    // ---- tree and state

    public void sxAdd(Comp c, Object constraint) {
        // The constraint argument is ignored in this stub, so a child added to a border layout
        // keeps no region. The toolkit's border layout places each child by its constraint.
        if (c.sxParent != null)
            c.sxParent.sxKids.removeElement(c);
        c.sxParent = this;
        sxKids.addElement(c);
        sxRelayout();
    }

    public void sxRemoveAll() {
        for (int i = 0; i < sxKids.size(); i++)
            ((Comp) sxKids.elementAt(i)).sxParent = null;
        sxKids.removeAllElements();
        sxRelayout();
    }

    public void sxAddCommand(Cmd c) {
        sxCmds.addElement(c);
        Host.sxGet().sxCommandsChanged(this);
    }

    public Comp sxForm() {
        Comp c = this;
        while (c != null && c.sxKind < K_FORM)
            c = c.sxParent;
        return c;
    }

    public boolean sxHasFocus() {
        Comp f = sxForm();
        return f != null && f != this && f.sxFocus == this;
    }

    public void sxRepaint() {
        Host.sxGet().repaint();
    }

    /** Lays out the form again when it is current, and repaints. */
    public void sxRelayout() {
        Comp f = sxForm();
        if (f != null && Host.sxGet().sxForm == f)
            f.sxLayoutForm();
        sxRepaint();
    }

    public void sxFire() {
        lib.ui.widgets.event.ActionEvent e = new lib.ui.widgets.event.ActionEvent(this);
        for (int i = 0; i < sxListeners.size(); i++) {
            Object l = sxListeners.elementAt(i);
            if (l instanceof a.a.a.b.c)
                ((a.a.a.b.c) l).a(e);
            if (l instanceof lib.ui.widgets.event.ActionListener)
                ((lib.ui.widgets.event.ActionListener) l).actionPerformed(e);
        }
    }

    /** A dialog goes back to the form shown before it, if it is still current. */
    public void sxClose() {
        Host h = Host.sxGet();
        if (h.sxForm == this && sxPrev != null)
            h.sxShow(sxPrev);
    }

    // ---- layout

    private int sxTitleH() {
        return sxTitle == null ? 0 : Font.getFont(0, Font.STYLE_BOLD, 0).getHeight() + 4;
    }

    private Dim sxPref(int avail) {
        sxAvail = avail;
        Dim d = hPref();
        return d == null ? new Dim(avail, 0) : d;
    }

    void sxLayoutForm() {
        int th = sxTitleH();
        sxContentH = sxLayoutKids(sxW, sxH - th);
        Vector v = new Vector();
        sxCollect(v);
        if (!v.contains(sxFocus))
            sxFocus = v.isEmpty() ? null : (Comp) v.elementAt(0);
        sxScrollToFocus();
    }

    private void sxPlace(Comp c, int x, int y, int w, int h) {
        c.sxX = x;
        c.sxY = y;
        c.sxW = w;
        c.sxH = h;
        c.sxLayoutKids(w, h);
    }

    /** Places the children in width w (height h for a border layout); returns the height used. */
    int sxLayoutKids(int w, int h) {
        int n = sxKids.size();
        if (n == 0)
            return 0;
        if (sxKind == K_TABS) {
            int th = sxSty.sxFont.getHeight() + 4, used = th;
            for (int i = 0; i < n; i++) {
                Comp c = (Comp) sxKids.elementAt(i);
                if (i == sxIndex) {
                    sxPlace(c, 0, th, w, c.sxPref(w).sxH);
                    used += c.sxH;
                } else
                    sxPlace(c, 0, 0, 0, 0);
            }
            return used;
        }
        int kind = sxLay == null ? Lay.FLOW : sxLay.sxKind;
        int y = 0;
        if (kind == Lay.BOX_Y) {
            for (int i = 0; i < n; i++) {
                Comp c = (Comp) sxKids.elementAt(i);
                sxPlace(c, 0, y, w, c.sxPref(w).sxH);
                y += c.sxH;
            }
            return y;
        }
        if (kind == Lay.GRID) {
            int cols = Math.max(1, sxLay.sxB), cw = w / cols, rowH = 0;
            for (int i = 0; i < n; i++)
                rowH = Math.max(rowH, ((Comp) sxKids.elementAt(i)).sxPref(cw).sxH);
            for (int i = 0; i < n; i++)
                sxPlace((Comp) sxKids.elementAt(i), (i % cols) * cw, (i / cols) * rowH, cw, rowH);
            return ((n + cols - 1) / cols) * rowH;
        }
        // In this stub every child of a border layout gets the full width at the origin, so
        // several children overlap. The toolkit splits the area into north, south, east, west and
        // center by constraint.
        if (kind == Lay.BORDER) {
            for (int i = 0; i < n; i++) {
                Comp c = (Comp) sxKids.elementAt(i);
                sxPlace(c, 0, 0, w, Math.max(h, c.sxPref(w).sxH));
                y = Math.max(y, c.sxH);
            }
            return y;
        }
        int x = 0, rowH = 0, rowStart = 0;
        for (int i = 0; i < n; i++) {
            Comp c = (Comp) sxKids.elementAt(i);
            Dim d = c.sxPref(w);
            int cw = Math.min(w, d.sxW);
            if (x > 0 && x + cw > w) {
                sxAlignRow(rowStart, i, w - x);
                y += rowH;
                x = 0;
                rowH = 0;
                rowStart = i;
            }
            sxPlace(c, x, y, cw, d.sxH);
            x += cw;
            rowH = Math.max(rowH, d.sxH);
        }
        sxAlignRow(rowStart, n, w - x);
        return y + rowH;
    }

    private void sxAlignRow(int from, int to, int free) {
        int a = sxLay == null ? LEFT : sxLay.sxA;
        int dx = a == CENTER ? free / 2 : a == RIGHT ? free : 0;
        for (int i = from; i < to; i++)
            ((Comp) sxKids.elementAt(i)).sxX += dx;
    }

    // ---- focus and scrolling

    private void sxCollect(Vector v) {
        for (int i = 0; i < sxKids.size(); i++) {
            if (sxKind == K_TABS && i != sxIndex)
                continue;
            Comp c = (Comp) sxKids.elementAt(i);
            if (c.sxFocusable && c.sxEnabled)
                v.addElement(c);
            c.sxCollect(v);
        }
    }

    private void sxMoveFocus(int dir) {
        Vector v = new Vector();
        sxCollect(v);
        int vh = sxH - sxTitleH();
        int i = v.indexOf(sxFocus), j = i + dir;
        if (v.isEmpty() || (!sxWrap && (j < 0 || j >= v.size()))) {
            sxScroll = Math.max(0, Math.min(sxContentH - vh, sxScroll + dir * vh / 4));
            sxRepaint();
            return;
        }
        j = (j + v.size()) % v.size();
        sxFocus = (Comp) v.elementAt(j);
        sxScrollToFocus();
        sxRepaint();
    }

    private void sxScrollToFocus() {
        int vh = sxH - sxTitleH();
        if (sxFocus != null) {
            int ay = 0;
            for (Comp c = sxFocus; c != null && c != this; c = c.sxParent)
                ay += c.sxY;
            if (ay + sxFocus.sxH > sxScroll + vh)
                sxScroll = ay + sxFocus.sxH - vh;
            if (ay < sxScroll)
                sxScroll = ay;
        }
        sxScroll = Math.max(0, Math.min(sxScroll, sxContentH - vh));
    }

    // ---- painting

    private void sxPaintForm(Gfx g) {
        Graphics lg = g.sxG;
        int th = sxTitleH();
        lg.setColor(sxSty.sxBg);
        lg.fillRect(0, 0, sxW, sxH);
        // The title bar is drawn in fixed colours with a bold default font and no style. In the
        // toolkit the title is a label painted with its own style.
        if (th > 0) {
            lg.setColor(0x204080);
            lg.fillRect(0, 0, sxW, th);
            lg.setColor(0xFFFFFF);
            lg.setFont(Font.getFont(0, Font.STYLE_BOLD, 0));
            lg.drawString(sxTitle, sxW / 2, 2, Graphics.TOP | Graphics.HCENTER);
        }
        int cx = lg.getClipX(), cy = lg.getClipY(), cw = lg.getClipWidth(), ch = lg.getClipHeight();
        lg.clipRect(0, th, sxW, sxH - th);
        lg.translate(0, th - sxScroll);
        sxPaintKids(g);
        lg.translate(0, sxScroll - th);
        lg.setClip(cx, cy, cw, ch);
    }

    private void sxPaintKids(Gfx g) {
        Graphics lg = g.sxG;
        int ox = sxKind >= K_FORM ? 0 : sxX, oy = sxKind >= K_FORM ? 0 : sxY;
        lg.translate(ox, oy);
        int cx = lg.getClipX(), cy = lg.getClipY(), cw = lg.getClipWidth(), ch = lg.getClipHeight();
        for (int i = 0; i < sxKids.size(); i++) {
            Comp c = (Comp) sxKids.elementAt(i);
            if (c.sxW <= 0 || c.sxH <= 0)
                continue;
            lg.clipRect(c.sxX, c.sxY, c.sxW, c.sxH);
            if (lg.getClipWidth() > 0 && lg.getClipHeight() > 0)
                c.hPaint(g);
            lg.setClip(cx, cy, cw, ch);
        }
        lg.translate(-ox, -oy);
    }

    private void sxPaintKind(Gfx g) {
        Graphics lg = g.sxG;
        boolean focus = sxHasFocus();
        Sty st = focus ? sxSel : sxSty;
        Font f = st.sxFont;
        int x = sxX, y = sxY, w = sxW, h = sxH, p = st.sxPad, fh = f.getHeight();
        if (st.sxBgAlpha > 0) {
            lg.setColor(st.sxBg);
            lg.fillRect(x, y, w, h);
        }
        lg.setColor(st.sxFg);
        lg.setFont(f);
        switch (sxKind) {
        case K_LABEL:
        case K_BUTTON:
        case K_CHECK: {
            int off = 0;
            if (sxKind == K_CHECK) {
                int b = fh - 4;
                lg.drawRect(x + p, y + (h - b) / 2, b, b);
                if (sxChecked)
                    lg.fillRect(x + p + 2, y + (h - b) / 2 + 2, b - 3, b - 3);
                off = fh + 2;
            }
            int tw = sxText == null || sxText.length() == 0 ? 0 : f.stringWidth(sxText);
            int iw = sxIcon == null ? 0 : sxIcon.sxW, ih = sxIcon == null ? 0 : sxIcon.sxH;
            int cw = Math.max(tw, iw), ch = (tw > 0 ? fh : 0) + ih + (tw > 0 && ih > 0 ? sxGap : 0);
            int cx = sxAlign == CENTER ? x + off + (w - off - cw) / 2
                    : sxAlign == RIGHT ? x + w - p - cw : x + p + off;
            int cy = y + (h - ch) / 2;
            if (sxIcon != null)
                sxIcon.sxDraw(lg, cx + (cw - iw) / 2, cy);
            if (tw > 0)
                lg.drawString(sxText, cx + (cw - tw) / 2, cy + ih + (ih > 0 ? sxGap : 0),
                        Graphics.TOP | Graphics.LEFT);
            break;
        }
        case K_AREA: {
            Vector lines = sxLines(f, w - 2 * p - 4);
            for (int i = 0; i < lines.size(); i++)
                lg.drawString((String) lines.elementAt(i), x + p + 2, y + p + i * (fh + sxSpacing),
                        Graphics.TOP | Graphics.LEFT);
            break;
        }
        case K_FIELD:
        case K_COMBO: {
            String s = sxKind == K_FIELD ? sxText
                    : sxItems.isEmpty() ? "" : String.valueOf(sxItems.elementAt(sxIndex));
            lg.drawString(s == null ? "" : s, x + p + 2, y + p + 2, Graphics.TOP | Graphics.LEFT);
            if (sxKind == K_COMBO)
                lg.drawString("<>", x + w - p - 2, y + p + 2, Graphics.TOP | Graphics.RIGHT);
            break;
        }
        case K_TABS: {
            int tx = x;
            for (int i = 0; i < sxItems.size(); i++) {
                String t = String.valueOf(sxItems.elementAt(i));
                int tw = f.stringWidth(t) + 8;
                if (i == sxIndex) {
                    lg.setColor(focus ? 0x204080 : 0x808080);
                    lg.fillRect(tx, y, tw, fh + 4);
                    lg.setColor(0xFFFFFF);
                }
                lg.drawString(t, tx + 4, y + 2, Graphics.TOP | Graphics.LEFT);
                lg.setColor(st.sxFg);
                tx += tw;
            }
            break;
        }
        }
        if (st.sxBorder != null && st.sxBorder.sxLine)
            lg.drawRect(x, y, w - 1, h - 1);
        if (!sxKids.isEmpty())
            sxPaintKids(g);
    }

    private Vector sxLines(Font f, int w) {
        Vector v = new Vector();
        String s = sxText == null ? "" : sxText;
        int start = 0;
        while (start <= s.length()) {
            int nl = s.indexOf('\n', start);
            String para = s.substring(start, nl < 0 ? s.length() : nl);
            String line = "";
            int i = 0;
            while (i < para.length()) {
                int sp = para.indexOf(' ', i);
                String word = para.substring(i, sp < 0 ? para.length() : sp + 1);
                if (line.length() > 0 && f.stringWidth(line + word.trim()) > w) {
                    v.addElement(line);
                    line = "";
                }
                line += word;
                i += word.length();
            }
            v.addElement(line);
            if (nl < 0)
                break;
            start = nl + 1;
        }
        return v;
    }
}
