package ch.oli4.mobile.waotch.ui;

import javax.microedition.midlet.MIDlet;

import lib.ui.core.Notification;

/**
 * Holds the clock form and the settings menu, and shows the clock first.
 */
public final class Workspace
{
    private MIDlet midlet;
    private DialForm form;
    private String theme;
    private WaotchConfigPage menu;
    private SplashScreen splash;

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
        form.setReady(true);
        splash = new SplashScreen(midlet);
    }

    /**
     * The splash the idle clock gives way to; a key brings the clock back.
     */
    final SplashScreen getSplash()
    {
        return splash;
    }

    /**
     * Shows a notice that closes by itself.
     */
    public final void showNotice(String key, long millis)
    {
        Notification notification = new Notification("demo");
        notification.add(new a.a.a.m(Translations.getInstance().translate(key)));
        notification.setTimeout(millis);
        notification.setPriority(5);
        notification.show();
    }

    /**
     * Shows the settings menu, made on its first showing; its back command leads to the clock.
     */
    final void showMenu()
    {
        if (menu == null)
        {
            menu = new WaotchConfigPage(midlet);
            menu.setBackTarget(form);
        }
        menu.b_();
    }
}
