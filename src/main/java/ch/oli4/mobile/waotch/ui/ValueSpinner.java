/*
 * Integer picker holding value, changed by step and kept between minValue and maxValue by key
 * handling. In b, a select key toggles editing, and left or right keys change value only while
 * editing, clamped to the range. setValue itself stores any number unchecked, so values loaded
 * from elsewhere are shown as given. a(b_2) computes a fill width proportional to value and a
 * corner radius of half the height, then hands them with style colors to g.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;
import ch.oli4.mobile.drawing.Color;

final class ValueSpinner extends a.a.a.i {
    private int minValue, maxValue, step, value;
    private boolean editing = false;
    private boolean showValue = true;
    
    public ValueSpinner (int origin, int max, int increment) {
        super();
        minValue = 0;
        maxValue = max;
        step = increment;
        value = 0;
        g (true);
        n (true);
    }
    
    public final int getValue() {
        return value;
    }
    
    public final void setValue (int val) {
        value = val;
        ac();
    }

    public final void b (int c) {
        if (as()) {
            switch (a.a.a.u.a().f (c)) {
                case 2: // left
                    if (editing) {
                        // Example with volume 0 to 100 and step 5: value 5 goes to 0, and at 0
                        // another left stays 0.
                        setValue (Math.max (minValue, value - step));
                        ac();
                    }
                    return;
                case 5: // right
                    if (editing) {
                        // At 100 a right key gives Math.min(100, 105), so the value stays 100.
                        setValue (Math.min (maxValue, value + step));
                        ac();
                    }
                    return;
                case 8: // select
                    editing = !editing;
                    i (editing);
                    ac();
                    return;
            }
        }
    }

    protected final a.a.a.d.b n() {
        return new a.a.a.d.b (a.a.a.u.a().l(), (int)(ag().k().a() * 1.5));
    }

    public final void a (b_2 g) {
        a.a.a.c.f style = ag();
        a.a.a.c.f selectedStyle = ai();

        int delta;
        // Example: value 50 in 0 to 100 with z() of 120 gives delta 60. The float cast avoids
        // integer division, which would give 0 for any value below maxValue.
        delta = (int)((float)(value - minValue) / (maxValue - minValue) * z());

        int w = z() - 1;
        int h = A() - 1;
        // r is half of A() and is used for both corner arguments below.
        int r = A() / 2;

        if (aa()) {
            if (editing) {
                g.a (new Color (selectedStyle.a()).brighten().toRgb());
            } else {
                g.a (selectedStyle.a());
            }
            g.d (v(), w(), z(), A());
        }

        if (editing) {
            g.a (new Color (selectedStyle.a()).brighten().brighten().toRgb());
            g.b (v(), w(), delta, h, r, r);
        } else {
            g.a (new Color (selectedStyle.a()).brighten().toRgb());
            g.b (v(), w(), delta, h, r, r);
        }

        g.a (style.j());
        g.a (v() + 1, w() + 1, delta - 2, h - 2, r, r);
        g.a (v(), w(), w, h, r, r);

        if (showValue) {
            String valuestr = Integer.toString (value);
            if (aa()) {
                g.a (selectedStyle.j());
                g.a (selectedStyle.k());
            } else {
                g.a (style.j());
                g.a (style.k());
            }
            g.a (valuestr, v() + (z() - g.e().a (valuestr)) / 2, w() + (A() - g.e().a()) / 2);
        }
    }
}
