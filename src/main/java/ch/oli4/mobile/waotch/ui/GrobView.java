package ch.oli4.mobile.waotch.ui;

import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import ch.oli4.mobile.license.ObjectArrayList;

/**
 * Clock view. It forwards key events to element listeners, groups quick key releases into click
 * sequences and leads to the settings menu.
 */
public abstract class GrobView extends a.a.a.x
{
    private a.a.a.s menuItem;
    private a.a.a.s configItem;
    Workspace workspace;

    private ObjectArrayList elementListeners = new ObjectArrayList();

    /** The last key press; IdleWatcher also stamps it while the view is hidden or power-save is off. */
    volatile long lastPress = System.currentTimeMillis();

    private Timer timer = new Timer();
    private int pressDepth = 0;
    private int pressKey;
    private long pressStart;
    private int pressCount;

    public GrobView(Workspace workspace)
    {
        this.workspace = workspace;
        menuItem = new a.a.a.s(Translations.getInstance().translate("menu"));
        e(menuItem);
        configItem = new a.a.a.s(Translations.getInstance().translate("config"));
        e(configItem);
        new Thread(new IdleWatcher(this)).start();
    }

    public final void addElementListener(ElementListener listener)
    {
        elementListeners.add(listener);
    }

    /**
     * Both commands leave the clock for the settings menu.
     */
    protected final void a(a.a.a.s command)
    {
        if (command == menuItem || command == configItem)
        {
            p(false);
            workspace.showMenu();
        }
    }

    public final void d(int keyCode)
    {
        super.d(keyCode);
        lastPress = System.currentTimeMillis();
        Enumeration e = elementListeners.elements();
        while (e.hasMoreElements())
        {
            ((ElementListener) e.nextElement()).onKeyPressed(keyCode);
        }
    }

    public final void k(int keyCode)
    {
        int held = (int) (System.currentTimeMillis() - lastPress);
        Enumeration e = elementListeners.elements();
        while (e.hasMoreElements())
        {
            ((ElementListener) e.nextElement()).onKeyRepeated(this, keyCode, held);
        }
    }

    public final void b(int keyCode)
    {
        super.b(keyCode);
        Enumeration e = elementListeners.elements();
        while (e.hasMoreElements())
        {
            ((ElementListener) e.nextElement()).onKeyReleased();
        }
        beginPress(keyCode);
    }

    // releases following each other within 500 ms make one click sequence
    private synchronized void beginPress(int keyCode)
    {
        if (pressDepth++ == 0)
        {
            pressCount = 0;
            pressStart = System.currentTimeMillis();
        }
        ++pressCount;
        pressKey = keyCode;
        timer.schedule(new TimerTask()
        {
            public void run()
            {
                endPress();
            }
        }, 500);
    }

    private synchronized void endPress()
    {
        if (--pressDepth == 0)
        {
            Enumeration e = elementListeners.elements();
            while (e.hasMoreElements())
            {
                ((ElementListener) e.nextElement()).onClicks(pressKey, pressCount, pressStart);
            }
        }
    }

    protected final void r()
    {
        p(true);
    }

    /**
     * Called when the view is shown or left.
     */
    protected void p(boolean visible)
    {
    }
}
