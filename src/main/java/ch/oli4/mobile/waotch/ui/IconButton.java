/*
 * A translated item with an image label that registers itself as its own listener and passes each
 * event to the screen set through setActionListener.
 */
package ch.oli4.mobile.waotch.ui;

final class IconButton extends a.a.a.p implements a.a.a.b.c {
    private a.a.a.x actionListener = null;

    public IconButton(Object me, String text, String resource) {
        super(Translations.getInstance().translate(text), a.a.a.z.a(me.getClass().getResourceAsStream(resource)));
        a(4);
        c(4);
        m(2);
        ag().a((a.a.a.c.c) null);
        a(this);
    }

    public final void setActionListener(a.a.a.x listener) {
        actionListener = listener;
    }

    /**
     * Events that arrive before any listener is set are ignored.
     */
    public final void a(a.a.a.b.b event) {
        if (null != actionListener) {
            actionListener.b_();
        }
    }
}
