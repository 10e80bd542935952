package ch.oli4.mobile.waotch.ui;

import a.a.a.b_2;

import ch.oli4.mobile.feedback.Sound;
import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.scheduler.MessageQueue;
import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.waotch.WatchEngine;
import ch.oli4.mobile.waotch.control.Animator;
import ch.oli4.mobile.waotch.time.SunClock;
import ch.oli4.mobile.waotch.time.SunClockListener;
import ch.oli4.mobile.waotch.chime.Switchable;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Displays the watch, i.e. dial, hands, and all mechanics
 * included pages. Main dial form.
 */
public final class DialForm extends GrobView implements Switchable, SunClockListener, Runnable
{
    /** Clock mode variable */
    private int mode;

    /** Clock face */
    private FaceView face;
    /** Containing animator which owns this Grob */
    private Animator store;
    /** Active mode flag (when active, update signals trigger actions) */
    private boolean active;
    /** Advanced pages */
    private Vector pages;
    /** Command queue */
    private MessageQueue commandQueue;

    /** Scaling factor which should be applied, where 1.0f means no scaling */
    private float scale = 1.0f;
    /** Previous scaling factor */
    private float prevScale = -1.0f;
    /** Flag making the face stretch to the full canvas */
    private boolean stretch = false;
    /** Previous Stretch state */
    private boolean prevStretch = true;
    /** Listeners */
    private ObjectArrayList listeners = new ObjectArrayList();

    private int lastWidth;
    private int lastHeight;

    private b_2 frameGraphics;
    private a.a.a.z frame;

    private a.a.a.z buffer;
    private b_2 bufferGraphics;

    /** Actions to perform for hour signal when in active mode */
    private Sound hourAction = null;
    /** Actions to perform for minute signal when in active mode */
    private Sound minuteAction = null;

    /** View has changed and needs redrawing */
    private boolean dirty;

    /** Initialization has completed and the clock can be painted */
    private boolean ready = false;

    /** Animator paused? */
    private boolean paused = false;
    private boolean lastState;

    /**
     * Constructor.
     */
    public DialForm(Workspace oldWorkspace)
    {
        super(oldWorkspace);

        // Starting opposite to paused makes the first updateState call always see a change. With
        // paused false and ready false, state is false against lastState true, so command 2 is
        // queued.
        lastState = !paused;
        // Initialize variables
        mode = 0;
        face = null;
        pages = new Vector();
        commandQueue = new MessageQueue();

        // Start the animator thread
        new Thread(this).start();

        // Finally ensure that the size is updated and a repaint is
        // triggered
        this.lastHeight = this.lastWidth = 0;
        // Marks the face dirty so the first paint renders it into the cached frame.
        this.requestRedraw();
    }

    /**
     * Add an additional page to the clock. Typically a page is
     * some mechanic component which uses the common canvas.
     * @param page page to add
     */
    public final void addPage(ClockPage page)
    {
        // Pages are also tick listeners and receive every command on the animator thread.
        pages.addElement(page);

        // Register the page as listener
        addListener(page);
    }

    /**
     * Sets the animator used by the clock.
     * @param store Animator instance to use with this clock
     */
    public final void setStore(Animator store)
    {
        this.store = store;
    }

    /**
     * Returns the reference to the registered animator.
     * @return animator instance
     */
    public final Animator getStore()
    {
        return store;
    }

    /**
     * Set the face implementation.
     *
     * @param face face to show
     */
    public final void setFaceView(FaceView face)
    {
        // The face must be set before the first face repaint, because painting calls it without a
        // null check.
        this.face = face;

        // Register face as listener
        addListener(face);
    }

    /**
     * Set the clock face scale.
     * @param scaleFactor positive scaling factor (1.0 = 100%)
     */
    public final void setScale(float scaleFactor)
    {
        // Keeping the old value lets the next paint detect the change and rebuild the buffers.
        // That paint then copies scale into prevScale.
        this.prevScale = this.scale;
        this.scale = scaleFactor;
    }

    /**
     * Set the stretching flag.
     * @param stretching flag making the face to stretch to the canvas size
     */
    public final void setStretch(boolean stretching)
    {
        this.prevStretch = this.stretch;
        this.stretch = stretching;
    }

    /**
     * Animator thread: processes the queued commands.
     */
    public final void run()
    {
        while (true)
        {
            // Only Integer commands are queued. Codes other than 1 to 4 skip the switch and only
            // reach ac().
            int command = ((Integer) commandQueue.take()).intValue();
            switch (command)
            {
                case 1:
                case 2:

                    // Command 1 marks entering the paused state and 2 marks leaving it. The wait
                    // delays the listener notice and the repaint by 3333 ms.
                    Pacer.pause(3333L);
                    notifyListeners(command);

                    this.requestRedraw();
                    // A null graphics refreshes only the cached face. The continue skips the
                    // trailing ac(), since requestRedraw has already called it.
                    a((b_2) null);

                    continue;

                case 3:
                case 4:

                    // Perform update actions
                    if (this.active)
                    {
                        // Command 3 is queued by p(true) and 4 by p(false). Sound effects play
                        // only while setEnabled(true) is in force.
                        if (command == 3)
                        {
                            if (this.hourAction != null)
                            {
                                this.hourAction.execute();
                            }
                        }
                        else
                        {
                            if (this.minuteAction != null)
                            {
                                this.minuteAction.execute();
                            }
                        }
                    }
                    // Listeners are notified even when the clock is inactive.
                    notifyListeners(command);
                    break;
            }

            ac();
        }
    }

    /**
     * Add listener.
     */
    public final void addListener(TickListener listener)
    {
        this.listeners.add(listener);
    }

    /**
     * Notify all listeners of the change.
     */
    private void notifyListeners(int command)
    {
        // Listeners are called in registration order, on the animator thread.
        Enumeration list = this.listeners.elements();
        while (list.hasMoreElements())
        {
            TickListener listener =
                    (TickListener) list.nextElement();
            listener.onTick(command);
        }
    }

    public final void setActions(Sound hourAction, Sound minuteAction)
    {
        this.hourAction = hourAction;
        this.minuteAction = minuteAction;
    }

    public final void setEnabled(boolean state)
    {
        this.active = state;
    }

    protected final void p(boolean visible)
    {
        super.p(visible);

        if (visible)
        {
            this.commandQueue.add(new Integer(3), true);
        }
        else
        {
            this.commandQueue.add(new Integer(4), true);
        }
    }

    /**
     * Updates and synchronizes the internal state.
     */
    private void updateState()
    {
        // Paused counts only once initialization is ready. A command is queued only on a
        // transition, so repeated sun events with the same outcome add nothing.
        boolean state = this.paused && this.ready;
        if (state != this.lastState)
        {
            if (state)
            {
                this.commandQueue.add(new Integer(1));
            }
            else
            {
                this.commandQueue.add(new Integer(2));
            }
        }
        this.lastState = state;
    }

    public final void setReady(boolean state)
    {
        this.ready = state;
        updateState();
    }

    public final void onSunEvent(SunClock clock, int type)
    {
        // Night pauses the animator.
        this.paused = !clock.isDay();
        updateState();
    }

    public final void onDayChange(SunClock clock)
    {
        // setStore must have been called before time events arrive.
        this.store.onDayChange(clock);
    }

    public final void onTimeChange(SunClock clock)
    {
        clock.selectInterval(x());
        this.store.onTimeChange(clock);
    }

    public final void onTick(SunClock clock)
    {
        this.store.onTick(clock);
        ac();
    }

    /**
     * To be called when the view wants a repaint. Cache will be
     * invalidated and a new repaint triggered.
     */
    public final void requestRedraw()
    {
        this.dirty = true;

        // Trigger re-render
        ac();
    }

    /**
     * Paints the watch. The face is rendered into a cached frame which
     * is only rebuilt when the face or the shape has changed; the pages
     * are painted on top of it. A null graphics only updates the cache.
     */
    public final synchronized void a(b_2 g0)
    {
        int ow = z();
        int oh = A();
        int cx = 0;
        int cy = 0;
        int wfw = 0;
        int wfh = 0;

        // Determine if face or pages have changed
        boolean repaintPages = x();
        // Reading and clearing dirty together keeps a redraw requested during this paint for the
        // next one.
        boolean repaintFace = this.dirty;
        this.dirty = false;

        if (repaintFace)
        {
            System.out.println("ClockFormGrob: face has changed");
        }

        // Determine if shape has changed
        boolean repaintShape = !((
                this.lastWidth == z()
                        && this.lastHeight == A()
                        && this.prevStretch == this.stretch
                        && this.prevScale == this.scale));
        // The current geometry is stored right away, so the next call compares against it.
        this.lastWidth = z();
        this.lastHeight = A();
        this.prevStretch = this.stretch;
        this.prevScale = this.scale;

        if (repaintShape)
        {
            System.out.println("ClockFormGrob: shape has changed");
        }

        // Check if we need to recompute the geometry and possibly
        // repaint the cached face.
        if (repaintPages || repaintFace || repaintShape || frame == null || bufferGraphics == null)
        {
            // Example: ow 240, oh 320 and scale 0.9 give a 216 by 216 face in square mode and 216
            // by 288 in stretch mode, both centred at 120,160.
            cx = ow / 2;
            cy = oh / 2;

            if (stretch)
            {
                wfw = (int)(ow * scale);
                wfh = (int)(oh * scale);
            }
            else
            {
                int w = (int)(Math.min(ow, oh) * scale);
                wfw = w;
                wfh = w;
            }

            // frame and buffer are allocated only here. Both are full canvas size, so they are
            // copied at 0,0.
            if (repaintShape)
            {

                // Prepare full-size buffer
                frame = a.a.a.z.c(ow, oh);
                frameGraphics = frame.f_();
                frameGraphics.a(0);
                frameGraphics.d(0, 0, ow, oh);
                buffer = a.a.a.z.c(ow, oh);
                bufferGraphics = buffer.f_();
            }
            // Paint clock face and, in open glass mode, its details
            if (repaintFace || repaintShape)
            {

                // Without a shape change, the face is painted over the existing frame content
                // rather than onto a fresh fill.
                face.paintFace(frameGraphics, cx, cy, wfw, wfh);
                // The glass view setting is read at paint time, so toggling it shows only after
                // the next face or shape repaint.
                if (WatchEngine.getInstance().glassView)
                {
                    face.paintDetails(frameGraphics, cx, cy, wfw, wfh);
                }
            }
        }

        if (g0 != null)
        {

            // repaintPages is part of the geometry condition above, so cx, cy, wfw and wfh are
            // always computed when pages are painted. When no page repaint is due, the canvas gets
            // only the background fill, not the buffer.
            if (repaintPages)
            {

                // Copy the cached face into the buffer before painting the pages
                bufferGraphics.a(frame, 0, 0);

                // Paint background pages
                Enumeration i = pages.elements();
                while (i.hasMoreElements())
                {
                    ClockPage page = (ClockPage) i.nextElement();
                    page.paintFace(bufferGraphics, cx, cy, wfw, wfh);
                }

                // Paint foreground pages
                Enumeration j = pages.elements();
                while (j.hasMoreElements())
                {
                    ClockPage page = (ClockPage) j.nextElement();
                    page.paintDetails(bufferGraphics, cx, cy, wfw, wfh);
                }

                // Draw buffer onto whole canvas
                g0.a(buffer, 0, 0);
            }
            else
            {

                // Paint a black background
                g0.a(0);
                g0.d(0, 0, ow, oh);
            }
        }
    }

}
