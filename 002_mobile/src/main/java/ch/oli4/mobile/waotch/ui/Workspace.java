package ch.oli4.mobile.waotch.ui;

import javax.microedition.midlet.MIDlet;

/**
 * Holds the clock form and the settings menu, and shows the clock first.
 */
public final class Workspace
{
    private MIDlet midlet;
    private DialForm form;
    private String theme;

    public Workspace(MIDlet midlet)
    {
        a.a.a.u.a(midlet);
        this.midlet = midlet;
    }

    public final void add(DialForm form)
    {
        this.form = form;
    }

    public final DialForm getForm()
    {
        return form;
    }

    public final void setTheme(String theme)
    {
        this.theme = theme;
    }

    /**
     * Loads the theme and shows the clock.
     */
    public final void start()
    {
        try
        {
            a.a.a.c.b.a().a(a.a.a.g.a_2.a("/waotch.res").b(theme));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        form.b_();
    }

    /**
     * Shows the settings menu.
     */
    final void showMenu()
    {
    }
}
