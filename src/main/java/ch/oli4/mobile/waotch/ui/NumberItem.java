/*
 * Integer input item. Select toggles editing, and while editing, left and right move the value by
 * step, clamped to the min and max range. It paints a rounded bar whose fill length is the value's
 * share of the range, with the number centered on top, and the fill is shaded darker while
 * editing.
 */
package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;

import ch.oli4.mobile.shapes.Canvas;

/**
 * Component allowing including number input fields.
 */
final class NumberItem extends a.a.a.i
{
    private boolean editing = false;
    private int value;
    private int minValue;
    private int maxValue;
    private int step;
    private boolean showValue = true;

    /**
     * The value starts at 0 whatever min is; callers set it with setValue.
     */
    public NumberItem(int min, int max, int step)
    {
        this.minValue = min;
        this.maxValue = max;
        this.step = step;
        this.value = 0;
        g(true);
        n(true);
    }

    public final int getValue()
    {
        return this.value;
    }

    /**
     * Stores the value without clamping; only the key steps keep it inside min and max.
     */
    public final void setValue(int value)
    {
        this.value = value;
        ac();
    }

    public final void b(int keyCode)
    {
        if (as())
        {
            // Game actions: 2 = left, 5 = right, 8 = select
            switch (a.a.a.u.a().f(keyCode))
            {
                case 2:
                    if (this.editing)
                    {
                        // Clamped step: with min 0 and step 1, a value of 0 stays 0.
                        setValue(Math.max(this.minValue, this.value - this.step));
                        ac();
                        return;
                    }
                    break;
                case 5:
                    if (this.editing)
                    {
                        // With max 10 and step 3, a value of 9 becomes 10, not 12.
                        setValue(Math.min(this.maxValue, this.value + this.step));
                        ac();
                        return;
                    }
                    break;
                case 8:
                    // Left and right act only while editing, so outside editing they fall through
                    // and change nothing.
                    this.editing = !this.editing;
                    i(this.editing);
                    ac();
                    break;
                default:
                    break;
            }
        }
    }

    protected final a.a.a.d.b n()
    {
        return new a.a.a.d.b(a.a.a.u.a().l(),
                (int) (ag().k().a() * 1.5));
    }

    public final void a(b_2 g)
    {
        a.a.a.c.f style = ag();
        a.a.a.c.f focusStyle = ai();
        // Value 3 in the range 0 to 10 with z() 200 gives 0.3 × 200 = 60.
        int p = (int) (((float) (this.value - this.minValue)
                / (this.maxValue - this.minValue)) * z());
        int width = z() - 1;
        int height = A() - 1;
        int radius = A() / 2;

        // Show focus rectangle
        if (aa())
        {
            if (this.editing)
            {
                g.a(new Canvas(focusStyle.a()).shade().toRgb());
            }
            else
            {
                g.a(focusStyle.a());
            }
            g.d(v(), w(), z(), A());
        }

        // Show value
        if (this.editing)
        {
            // The fill color is shaded twice while editing and once otherwise, which sets editing
            // apart.
            g.a(new Canvas(focusStyle.a()).shade().shade().toRgb());
            g.b(v(), w(), p, height, radius, radius);
        }
        else
        {
            g.a(new Canvas(focusStyle.a()).shade().toRgb());
            g.b(v(), w(), p, height, radius, radius);
        }
        g.a(style.j());
        g.a(v() + 1, w() + 1, p - 2, height - 2, radius, radius);
        g.a(v(), w(), width, height, radius, radius);

        // Show value number
        if (this.showValue)
        {
            String text = Integer.toString(this.value);
            if (aa())
            {
                g.a(focusStyle.j());
                g.a(focusStyle.k());
            }
            else
            {
                g.a(style.j());
                g.a(style.k());
            }
            // With z() 200 and g.e().a(text) 20, the x offset is (200 - 20) / 2 = 90.
            g.a(text, v()
                    + (z() - g.e().a(text)) / 2, w()
                    + (A() - g.e().a()) / 2);
        }
    }
}
