/*
 * Button with a translated label and an image loaded from a resource found through obj's class. It
 * registers itself as its own listener and forwards every event to the optional iconListener by
 * calling b_; with no listener set, events are dropped.
 */
package ch.oli4.mobile.waotch.ui;

final class IconButton extends a.a.a.p implements a.a.a.b.c {
    private a.a.a.x iconListener;
    
    public IconButton (Object obj, String name, String filename) {

        super (Strings.getInstance().get (name), a.a.a.z.a (obj.getClass().getResourceAsStream (filename)));

        a (4);
        c (4);
        m (2);
        ag().a ((a.a.a.c.c) null);

        iconListener = null;

        a ((a.a.a.b.c) this);
    }
    
    public final void setIconListener (a.a.a.x x) {
        iconListener = x;
    }
    
    public final void a (a.a.a.b.b bc) {
        if (iconListener != null) {
            iconListener.b_();
        }
    }
}
