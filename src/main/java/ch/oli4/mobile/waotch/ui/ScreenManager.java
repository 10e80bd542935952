/*
 * Holds the MIDlet and builds the settings screens: show loads resources from /waotch.res using
 * resourcePath, then creates WaotchConfigForm and then SplashScreen.
 */
package ch.oli4.mobile.waotch.ui;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

public final class ScreenManager
{

    private Object midlet;
    private String resourcePath;
    private SettingsForm currentScreen;
    private SplashScreen secondaryScreen;
    private ClockFaceGrob pendingDisplayable = null;

    public ScreenManager(MIDlet midlet)
    {
        this.midlet = midlet;
        a.a.a.u.a(midlet);
        this.midlet = midlet;
    }

    public void setResourcePath(String path)
    {
        resourcePath = path;
    }

    /**
     * setResourcePath must be called first, because resourcePath is used here. When a pending
     * ClockFaceGrob is set, it becomes the form's back target, and b_ is called on it instead of
     * on the form.
     */
    public void show() throws IOException
    {
        a.a.a.g.a_2 resources = a.a.a.g.a_2.a("/waotch.res");
        a.a.a.c.b.a().a(resources.b(resourcePath));

        currentScreen = new WaotchConfigForm(midlet);

        if (this.pendingDisplayable != null)
        {
            currentScreen.setBackTarget(pendingDisplayable);
            this.pendingDisplayable.b_();
        }
        else
        {
            currentScreen.b_();
        }

        secondaryScreen = new SplashScreen(midlet);
    }

    /**
     * Both getters return null until show has run.
     */
    public a.a.a.x getCurrentScreen()
    {
        return currentScreen;
    }

    public SplashScreen getSecondaryScreen()
    {
        return secondaryScreen;
    }

    public void setPendingDisplayable(ClockFaceGrob displayable)
    {
        this.pendingDisplayable = displayable;
    }

    public ClockFaceGrob getPendingDisplayable()
    {
        return this.pendingDisplayable;
    }
}
