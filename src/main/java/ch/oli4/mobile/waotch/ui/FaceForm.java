/*
 * Renders the watch face and drives it from a background worker thread. Visibility changes and
 * ready-state changes are posted as integer events to an EventQueue. run takes these events one at
 * a time, plays a sound for events 3 and 4, forwards every event to each attached ClockComponent,
 * and requests a repaint. paintFace redraws the static dial into a cached bitmap only when the
 * face was invalidated or the size, scale or quality changed. It then layers the moving parts of
 * every ScaledFace onto a back buffer and copies that buffer to the screen. Sun timer item
 * callbacks are passed on to the ClockFace provider.
 */
package ch.oli4.mobile.waotch.ui;

import java.util.Enumeration;
import java.util.Vector;

import ch.oli4.mobile.concurrent.EventQueue;
import ch.oli4.mobile.concurrent.ThreadUtil;
import ch.oli4.mobile.core.ObjectList;
import ch.oli4.mobile.audio.Sound;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.timing.SunTimer;
import ch.oli4.mobile.waotch.astro.SunTimerListener;
import ch.oli4.mobile.waotch.face.ClockFace;
import ch.oli4.mobile.waotch.platform.DisplayListener;
import lib.ui.widgets.Bitmap;
import lib.ui.widgets.GraphicsContext;

public final class FaceForm extends ClockForm implements DisplayListener, SunTimerListener, Runnable {
    private int stateCounter;

    /**
     * ScaledFace parts painted on every frame in the order they were added; each one is also
     * registered to receive events.
     */
    private Vector drawables;
    private ClockFace faceProvider;
    private FaceView faceView;

    /**
     * Graphics for the pre-rendered dial and optional glass. It is recreated only when the
     * geometry changes.
     */
    private GraphicsContext faceBuffer;
    private Bitmap faceImage;

    /**
     * Off-screen buffer where the dial copy and the moving parts are composed before one copy to
     * the screen.
     */
    private GraphicsContext backBuffer;
    private Bitmap backImage;

    private int lastWidth;
    private int lastHeight;
    private float scale = 1.0f;
    /**
     * Starts at -1, which differs from the initial scale, so the first geometryChanged call
     * reports a change and the bitmaps get created.
     */
    private float lastScale = -1.0f;
    
    private boolean highQuality = false;
    private boolean lastHighQuality = true;

    private EventQueue eventQueue;
    private ObjectList listeners2 = new ObjectList();

    private Sound hourPainter = null;
    private Sound secondPainter = null;

    private boolean tickEnabled = false;

    private boolean windowVisible = false;
    private boolean configDirty = false;
    /**
     * Starts as true while the computed ready state starts false, so the first updateRedrawState
     * call posts event 2 even though nothing has really changed.
     */
    private boolean lastReadyState = !configDirty;

    private boolean busy = false;
    private boolean ready = false;

    private boolean faceChanged = false;
    /**
     * Konstruktor
     * 
     * @param appCtl AppController
     */
    public FaceForm(AppController appCtl) {
        super(appCtl);
        this.stateCounter = 0;
        this.faceView = null;
        this.drawables = new Vector();
        this.eventQueue = new EventQueue();
        (new Thread(this)).start();
        (new Thread(new IdleWatcher(this))).start();
        lastWidth = lastHeight = 0;
        // Marks the dial dirty so that the first paintFace builds it.
        invalidateFace();
    }

    public final void addDrawable(ScaledFace f) {
        this.drawables.addElement(f);
        // The cast requires every ScaledFace passed here to also be a ClockComponent; otherwise it
        // throws ClassCastException.
        this.attachDrawable((ClockComponent) f);
    }

    /**
     * Setzt den das Uhrenleseradapater
     * @param cf
     */
    public final void setFaceProvider(ClockFace cf) {
        this.faceProvider = cf;
    }

    /**
     * Holt den aktuellen Adapter
     * @return ClockFace
     */
    public final ClockFace getFaceProvider() {
        return this.faceProvider;
    }

    public final void setFaceView(FaceView f) {
        this.faceView = f;

        this.attachDrawable((ClockComponent) f);
    }

    public final void setScale(float scale) {
        // The previous value is kept, but geometryChanged overwrites lastScale on every paint, so
        // a change is detected against the scale used at the last paint.
        this.lastScale = this.scale;
        this.scale = scale;
    }
    
    public final void setHighQuality(boolean enabled) {
        this.lastHighQuality = this.highQuality;
        this.highQuality = enabled;
    }
    
    public final void run() {
        while (true) {
            // Blocks until an event arrives; the queue carries Integer objects.
            int event = ((Integer) this.eventQueue.take()).intValue();

            switch (event) {
                case 1:

                case 2:

                    // Events 1 and 2 (ready state on or off) wait 3333 ms, then notify the
                    // components, mark the dial dirty and refresh the cached bitmaps without
                    // drawing to the screen. The continue skips the repaint below.
                    ThreadUtil.sleep(3333L);
                    dispatchEvent(event);
                    invalidateFace();
                    paintFace(null);
                    continue;

                case 3:

                case 4:

                    // Event 3 follows the form becoming visible and event 4 follows it being
                    // hidden. A sound plays only when ticking is enabled and the matching sound
                    // has been set.
                    if (tickEnabled) {
                        if (event == 3) {
                            if (hourPainter != null) {
                                hourPainter.play();
                            }
                        } else {
                            if (secondPainter != null) {
                                secondPainter.play();
                            }
                        }
                    }

                    dispatchEvent(event);
                    break;
            }

            // Reached for events 3 and 4 and for any other value.
            repaint();
        }
    }

    public final void attachDrawable(ClockComponent f) {
        this.listeners2.add(f);
    }

    private void dispatchEvent(int event) {
        Enumeration en = this.listeners2.elements();
        while (en.hasMoreElements()) {
            ((ClockComponent) en.nextElement()).handleEvent(event);
        }
    }

    /**
     * Definiert die Klänge beim Ein- und Ausblenden.
     * @param h Klang beim Einblenden.
     * @param s Klang beim Ausblenden.
     */
    public final void setHandPainters(Sound h, Sound s) {
        this.hourPainter = h;
        this.secondPainter = s;
    }

    /**
     * Gibt des Uhrenticken frei
     * @param b boolean
     */
    public final void setTickEnabled(boolean b) {
        this.tickEnabled = b;
    }

    protected final void onVisibleChange(boolean visible) {

        super.onVisibleChange(visible);
        if (visible) {
            this.eventQueue.put(new Integer(3), true);
        } else {
            this.eventQueue.put(new Integer(4), true);
        }
    }

    private void updateRedrawState() {
        // The form is ready when the configuration is marked changed and the window is visible. An
        // event is posted only on a transition: 1 on becoming ready, 2 on leaving that state.
        boolean currentReadyState = this.configDirty && this.windowVisible;

        if (currentReadyState != this.lastReadyState) {
            if (currentReadyState == true) {
                this.eventQueue.put(new Integer(1));
            } else {
                this.eventQueue.put(new Integer(2));
            }
        }

        this.lastReadyState = currentReadyState;

    }

    public final void setWindowVisible(boolean visible) {
        this.windowVisible = visible;
        updateRedrawState();
    }

    public final void onConfigChanged(SunTimer t) {
        // configDirty becomes true when the timer reports nothing pending.
        this.configDirty = !t.isPending();
        updateRedrawState();
    }

    public final void onItemAdded(SunTimer t) {
        this.faceProvider.addItem(t);
    }

    public final void onItemChanged(SunTimer t) {
        this.faceProvider.updateItem(t);
    }

    public final void onItemRemoved(SunTimer t) {
        this.faceProvider.removeItem(t);

        repaint();
    }

    public final boolean isBusy() {
        return this.busy;
    }

    public final boolean isReady() {
        return this.ready;
    }

    private boolean faceChanged() {
        // Read-and-clear, so each invalidation is consumed by a single paintFace call.
        boolean result = this.faceChanged;
        this.faceChanged = false;
        return result;
    }

    public final void invalidateFace() {
        this.faceChanged = true;
        repaint();
    }

    public final void paintFace(GraphicsContext g) {
        int width = getWidth();
        int height = getHeight();

        int cx = 0;
        int cy = 0;
        int w = 0;
        int h = 0;
        
        // Each flag is read once here: faceChanged() and geometryChanged() reset their state, so
        // calling them again in the same pass would report no change.
        boolean visible = isActive();
        boolean faceChanged = faceChanged();
        boolean geometryChanged = geometryChanged(width, height);

        if (faceChanged) {
            System.out.println("ClockFormGrob: face has changed");
        }
        if (geometryChanged) {
            System.out.println("ClockFormGrob: shape has changed");
        }

        
        // The bounds are computed whenever anything could be drawn. When the form is hidden and
        // nothing has changed they stay 0, and nothing uses them.
        if (visible || faceChanged || geometryChanged || faceImage==null || backBuffer == null) {
            cx = width / 2;
            cy = height / 2;
            if (this.highQuality) { 
                w = (int) (width * scale);
                h = (int) (height * scale);
            } else {
                // Low quality fits a square: for example, 240x320 at scale 0.9 gives 216x216
                // centred at (120,160). High quality would give 216x288 instead.
                int size = (int) (Math.min(width, height) * scale);
                w = h = size;
            }
            if (geometryChanged) {
                // Both bitmaps are created at full screen size, and the dial bitmap is cleared to
                // black before the dial is drawn.
                faceImage = Bitmap.create(width, height);
                faceBuffer = faceImage.getGraphics();
                faceBuffer.setColor(0x00000000);
                faceBuffer.fillRect(0, 0, width, height);
                backImage = Bitmap.create(width, height);
                backBuffer = backImage.getGraphics();
            }
            if (faceChanged || geometryChanged) {
                // The dial and glass are painted only when the face or the geometry has changed;
                // otherwise the cached bitmap is reused.
                faceView.paintDial(faceBuffer, cx, cy, w, h);
                if (Config.getInstance().viewGlass) {
                    faceView.paintGlass(faceBuffer, cx, cy, w, h);
                }
            }
        }

        if (g!=null) {
            if (visible) { 
                // Drawing order is the cached dial, then every part's background, then every
                // part's foreground, so all foregrounds sit above all backgrounds.
                backBuffer.drawImage(faceImage, 0, 0);
                for (Enumeration en = this.drawables.elements(); en.hasMoreElements();) {
                    ((ScaledFace) en.nextElement()).paintBackground(backBuffer, cx, cy, w, h);
                }
                for (Enumeration en = this.drawables.elements(); en.hasMoreElements();) {
                    ((ScaledFace) en.nextElement()).paintForeground(backBuffer, cx, cy, w, h);
                }
                g.drawImage(backImage, 0, 0);
            } else {
                g.setColor(0x00000000);
                g.fillRect(0, 0, width, height);
            }
        }
    }
    
    private boolean geometryChanged(int w, int h) {
        // Compares the arguments with the stored values and then stores the current ones, so each
        // change is reported only once.
        boolean geometryChanged = !((lastWidth==w) && (lastHeight==h) && (lastHighQuality==highQuality) && (lastScale==scale));
        lastWidth = w;
        lastHeight = h;
        lastHighQuality = highQuality;
        lastScale = scale;
        return geometryChanged;
    }

    /**
     * Static setters that take the form as an argument; each returns the value it has just set.
     */
    static boolean setReady(FaceForm form, boolean ready) {
        form.ready = ready;
        return ready;
    }

    static boolean setBusy(FaceForm form, boolean busy) {
        form.busy = busy;
        return busy;
    }
}
