/*
 * Full-screen clock view that combines a cached dial image with moving layers and drives them from
 * clock callbacks. A worker thread started in the constructor drains a queue of integer codes:
 * START and STOP come from visibility changes, SUSPEND and RESUME from changes of the active
 * state, and each is broadcast to the face and the registered Drawables before a repaint. Clock
 * callbacks forward to the TimeMapper model, which must be set before the first tick. paint keeps
 * two off-screen images, one holding the static face, redrawn only when dirty or when size,
 * roundness or scale change, and one where the layers are composed on each frame.
 */
package ch.oli4.mobile.waotch.ui;

import app.ui.kit.Graphics;
import app.ui.kit.Image;
import ch.oli4.mobile.waotch.ClockFace;
import ch.oli4.mobile.waotch.Settings;
import ch.oli4.mobile.waotch.WaotchApp;
import ch.oli4.mobile.waotch.animation.TimeMapper;
import ch.oli4.mobile.waotch.display.DisplayStateListener;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.TimeListener;

import java.util.Enumeration;
import java.util.Vector;

public final class ClockFaceGrob extends FaceScreen implements DisplayStateListener, TimeListener, Runnable {

    private TimeMapper model;
    private FaceView face;
    private Vector grobs;

    public ClockFaceGrob(ScreenManager screenManager) {
        super(screenManager);
        mode = 0;
        this.face = null;
        this.grobs = new Vector();

        // The queue must exist before the thread starts, because run() takes from it straight
        // away.
        tasks = new ch.oli4.mobile.scheduler.MessageQueue();
        (new Thread(this)).start();

        // Zero sizes, together with lastScale -1 and lastRound true, make the first paint see a
        // shape change and allocate both buffers.
        this.lastWidth = this.lastHeight = 0;
        this.requestRedraw();
    }

    /**
     * Each layer goes into two lists: grobs, painted in the order added, and the listener list,
     * which receives the broadcast codes.
     */
    public final void add(AbstractLayer dialbase) {
        this.grobs.addElement(dialbase);
        addListener((Drawable)dialbase);
    }

    public final void setModel(TimeMapper v) {
        this.model = v;
    }

    public final TimeMapper getModel() {
        return model;
    }

    /**
     * paint() calls paintFace on this object whenever the face is dirty or the shape has changed,
     * so a face is needed before such a paint.
     */
    public final void setFace(FaceView e) {
        this.face = e;
    }

    private static final int
            SUSPEND = 1,
            RESUME = 2,
            START = 3,
            STOP = 4;

    private float
            scale = 1.0f,
            lastScale = -1;

    private boolean
            round = false,
            lastRound = true;

    private ch.oli4.mobile.scheduler.MessageQueue tasks;

    /**
     * A new value that differs makes scale differ from lastScale, which paint treats as a shape
     * change and answers by reallocating the buffers; setting the same value triggers nothing.
     */
    public final void setScale(float scale2) {
        lastScale = scale;
        scale = scale2;
    }

    public final void setRound(boolean round2) {
        lastRound = round;
        round = round2;
    }

    public final void run() {
        int task;

        while (true) {
            switch (task = ((Integer) tasks.take()).intValue()) {
                case SUSPEND:
                case RESUME:
                    // SUSPEND and RESUME wait 3333 ms before broadcasting, then mark the face
                    // dirty and call paint with a null Graphics, which redraws the cached face
                    // without drawing to the screen.
                    ch.oli4.mobile.scheduler.Pacer.pause(3333L);
                    broadcast(task);
                    requestRedraw();
                    paint((Graphics)null);
                    continue;

                // START and STOP are broadcast without delay.
                case START:
                case STOP:
                    broadcast(task);
                    // falls through to the repaint
                default:
                    repaint();
                    break;
            }
        }
    }

    private ch.oli4.mobile.license.ObjectList listeners2 = new ch.oli4.mobile.license.ObjectArrayList();

    public final void addListener(Drawable listener) {
        listeners2.add(listener);
    }

    /**
     * face must be set before any code reaches the worker, because face.onTick is called without a
     * check; the face is told first, then each listener in the order added.
     */
    private void broadcast(int i) {
        face.onTick(i);
        Enumeration enumerator = listeners2.elements();
        while (enumerator.hasMoreElements()) {
            ((Drawable)enumerator.nextElement()).setLevel(i);
        }
    }

    private int mode;
    private ch.oli4.mobile.input.Target
            focusedItem = null,
            pressedItem = null;

    private boolean visible = false,
                    focused = false,
                    paused = false,
                    active = !paused,
                    dirty = false;

    public final void setVisible(boolean flag) {
        this.visible = flag;
    }

    /**
     * Visibility changes turn into START or STOP codes, so the broadcast runs on the worker thread
     * rather than inside this callback.
     */
    protected final void onVisibleChange(boolean flag) {
        super.onVisibleChange(flag);
        if (flag) {
            tasks.add(new Integer(START), true);
        } else {
            tasks.add(new Integer(STOP), true);
        }
    }

    /**
     * Queues a code only when the computed state differs from active, so repeated calls with the
     * same inputs queue nothing. Example: active starts true; paused false gives false, so RESUME
     * is queued and active becomes false.
     */
    private void updateState() {
        boolean flag = paused && focused;
        if (flag != active) {
            if (flag) {
                tasks.add(new Integer(SUSPEND));
            } else {
                tasks.add(new Integer(RESUME));
            }
        }
        active = flag;
    }

    /**
     * Stores its argument in focused, the second input that updateState combines with paused.
     */
    public final void setPaused(boolean flag) {
        focused = flag;
        updateState();
    }

    public final void onStart(Clock clock) {
        // paused is true whenever the clock reports that it is not daytime.
        paused = !clock.isDaytime();
        updateState();
    }

    public final void onMinute(Clock clock) {
        // the clock's first listener: inside the night silence hours the carillon is off
        ClockFace app = (ClockFace) WaotchApp.getInstance();
        if (app.hasHourlyChime()) {
            app.getHourlyChime().setActive(Settings.getInstance().carillonEnabled
                    && !Settings.getInstance().isSilent(clock));
        }
        model.onMinute(clock);
    }

    public final void onSecond(Clock clock) {
        // Smoothing is switched on only while this view is shown.
        clock.setSmoothing(this.isShown());
        model.onSecond(clock);
    }

    public final void onTick(Clock clock) {
        this.model.onTick(clock);
        this.repaint();
    }

    /**
     * Marks the cached face stale so that the next paint redraws it.
     */
    public final void requestRedraw() {
        dirty = true;
        repaint();
    }

    private Graphics bufferGraphics;
    private Image bufferImage;

    private Graphics faceGraphics;
    private Image faceImage;

    private int lastWidth, lastHeight;

    public final void paint(Graphics g) {
        int w = getWidth(), h = getHeight();
        int cx = 0, cy = 0, rx = 0, ry = 0;

        boolean focused = isShown();

        // dirty is cleared before drawing, so a requestRedraw that arrives during this paint
        // schedules another redraw.
        boolean dirty2 = dirty;
        dirty = false;
        if (dirty2) {
            System.out.println("ClockFormGrob: face has changed");
        }

        // The last-seen values are updated right after the comparison, so each change causes
        // exactly one rebuild.
        boolean changed = getWidth() != lastWidth || getHeight() != lastHeight || round != lastRound
                || scale != lastScale;
        lastWidth = getWidth();
        lastHeight = getHeight();
        lastRound = round;
        lastScale = scale;

        if (changed) {
            System.out.println("ClockFormGrob: shape has changed");
        }

        // Entered on every paint while shown; otherwise only when the face or shape changed or a
        // buffer is missing.
        if (focused || dirty2 || changed || bufferImage == null || faceGraphics == null) {
            cx = w / 2;
            cy = h / 2;

            // Example: w 240, h 320, scale 0.5: round gives rx 120 and ry 160; otherwise rx = ry =
            // 120, taken from the smaller side.
            if (round) {
                rx = (int)((float)w * scale);
                ry = (int)((float)h * scale);
            } else {
                rx = ry = (int)((float)Math.min(w, h) * scale);
            }

            if (changed) {
                // The face buffer starts black; faceImage only serves for composing, since
                // bufferImage covers it completely on each frame.
                bufferImage = Image.createImage(w, h);
                bufferGraphics = bufferImage.getGraphics();
                bufferGraphics.setColor(0);
                bufferGraphics.fillRect(0, 0, w, h);
                faceImage = Image.createImage(w, h);
                faceGraphics = faceImage.getGraphics();
            }

            if (dirty2 || changed) {
                face.paintFace(bufferGraphics, cx, cy, rx, ry);
                if (Settings.getInstance().showOverlay) {
                    face.paintDetails(bufferGraphics, cx, cy, rx, ry);
                }
            }
        }

        if (g != null) {
            if (focused) {
                // The cached face goes down first. Then every dial's draw() runs, then every
                // dial's drawOverlay(), so all dials' draw() output lies beneath any drawOverlay()
                // output.
                faceGraphics.drawImage(bufferImage, 0, 0);
                Enumeration e = grobs.elements();
                while (e.hasMoreElements()) {
                    ((AbstractLayer)e.nextElement()).draw(faceGraphics, cx, cy, rx, ry);
                }
                e = grobs.elements();
                while (e.hasMoreElements()) {
                    ((AbstractLayer)e.nextElement()).drawOverlay(faceGraphics, cx, cy, rx, ry);
                }
                g.drawImage(faceImage, 0, 0);
            } else {
                // When not shown, the screen is cleared to black and no layers are drawn.
                g.setColor(0);
                g.fillRect(0, 0, w, h);
            }
        }
    }
}
