package ch.oli4.mobile.waotch.ui;

import java.util.Enumeration;

import a.a.a.b_2;
import ch.oli4.mobile.feedback.Sound;
import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.scheduler.MessageQueue;
import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.waotch.Settings;
import ch.oli4.mobile.waotch.WatchFace;
import ch.oli4.mobile.waotch.WatchRuntime;
import ch.oli4.mobile.waotch.animation.TimeMapper;
import ch.oli4.mobile.waotch.audio.Switchable;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.TimeListener;

/**
 * The clock screen. The face (with the glass while that is on) is kept in an off-screen frame;
 * each paint copies it and paints every layer's background pass, then every layer's foreground
 * pass. Shown and hidden (codes 3 and 4) go through a queue to a thread of its own, which tells the
 * face, the step listeners and the layers, and plays the show or hide sound while sounds are
 * enabled. Clock events go to the animator, then repaint. In power-save mode the splash takes over
 * after 3 minutes without a key press; a key brings the clock back.
 */
public final class HandPanel extends ClockScreen implements Switchable, TimeListener, Runnable {

	private static final int SHOW = 3, HIDE = 4;

	private FaceView face;
	private ObjectArrayList layers = new ObjectArrayList();
	private ObjectArrayList steps = new ObjectArrayList();
	private TimeMapper animator;
	private Sound showSound;
	private Sound hideSound;
	private boolean soundEnabled = false;
	private MessageQueue tasks = new MessageQueue();
	private SplashScreen splash = new SplashScreen(WatchFace.getInstance());
	private boolean oval = false;
	private float zoom = 1f;

	private volatile boolean dirty = true;
	private int lastWidth, lastHeight;
	private a.a.a.z frame, buffer;
	private b_2 frameGraphics, bufferGraphics;

	public HandPanel(Navigator navigator) {
		super(navigator);
		new Thread(this).start();
		new Thread(new Runnable() {
			public void run() {
				watchIdle();
			}
		}).start();
	}

	/**
	 * Checks once a second: while the clock is shown in power-save mode, 180000 ms (3 minutes)
	 * without a key press hand it to the splash.
	 */
	private void watchIdle() {
		for (;;) {
			Pacer.pause(1000);
			if (x() && Settings.getInstance().powerSafeMode && System.currentTimeMillis() - getLastActivityTime() > 180000) {
				splash.setContent(this);
			}
		}
	}

	public final void add(ClockListener keys) {
		addListener(keys);
	}

	public final void add(Sound show, Sound hide) {
		showSound = show;
		hideSound = hide;
	}

	public final void add(FaceView face) {
		this.face = face;
		dirty = true;
	}

	public final void add(ClockLayer layer) {
		layers.add(layer);
	}

	public final void add(Drawable step) {
		steps.add(step);
	}

	public final void add(TimeMapper animator) {
		this.animator = animator;
	}

	/**
	 * The abrasion 0..9 selects the hands' smoothing preset.
	 */
	public final void setAbrasion(int abrasion) {
		if (animator != null) animator.clearHand(abrasion);
	}

	/**
	 * Oval (the full screen) when true, round (the shorter side) when false, either times the zoom;
	 * the face is drawn again at once.
	 */
	public final void setShape(boolean oval, float zoom) {
		this.oval = oval;
		this.zoom = zoom;
		dirty = true;
		ac();
	}

	/** Sounds on or off. */
	public final void setEnabled(boolean state) {
		soundEnabled = state;
	}

	public final void run() {
		while (true) {
			int code = ((Integer) tasks.take()).intValue();
			if (soundEnabled) {
				if (code == SHOW && showSound != null) showSound.execute();
				if (code == HIDE && hideSound != null) hideSound.execute();
			}
			if (face != null) face.onTick(code);
			for (Enumeration e = steps.elements(); e.hasMoreElements();) {
				((Drawable) e.nextElement()).setLevel(code);
			}
			for (Enumeration e = layers.elements(); e.hasMoreElements();) {
				((ClockLayer) e.nextElement()).onTick(code);
			}
			ac();
		}
	}

	protected final void onVisibleChange(boolean visible) {
		super.onVisibleChange(visible);
		tasks.add(new Integer(visible ? SHOW : HIDE), true);
	}

	public final void onStart(Clock clock) {
		if (animator != null) animator.onStart(clock);
	}

	public final void onMinute(Clock clock) {
		// the clock's first listener: the night silence is decided before the carillon hears the minute
		WatchRuntime.instance().onMinute(clock);
		if (animator != null) animator.onMinute(clock);
	}

	public final void onSecond(Clock clock) {
		if (animator != null) animator.onSecond(clock);
	}

	public final void onTick(Clock clock) {
		if (animator != null) animator.onTick(clock);
		ac();
	}

	/**
	 * The face is centred, round (the shorter side of the screen) or oval (the screen), times the
	 * zoom; it is drawn again only when the screen size, the shape or the face changed.
	 */
	public final void a(b_2 g) {
		int w = z(), h = A();
		int cx = w / 2, cy = h / 2;
		int fw = (int) ((oval ? w : Math.min(w, h)) * zoom);
		int fh = (int) ((oval ? h : Math.min(w, h)) * zoom);

		if (frame == null || w != lastWidth || h != lastHeight) {
			lastWidth = w;
			lastHeight = h;
			frame = a.a.a.z.c(w, h);
			frameGraphics = frame.f_();
			buffer = a.a.a.z.c(w, h);
			bufferGraphics = buffer.f_();
			dirty = true;
		}
		if (dirty && face != null) {
			dirty = false;
			frameGraphics.a(0);
			frameGraphics.d(0, 0, w, h);
			face.paintFace(frameGraphics, cx, cy, fw, fh);
			if (Settings.getInstance().glassView) face.paintDetails(frameGraphics, cx, cy, fw, fh);
		}
		if (g == null) return;

		bufferGraphics.a(frame, 0, 0);
		Enumeration e = layers.elements();
		while (e.hasMoreElements()) {
			((ClockLayer) e.nextElement()).renderBackground(bufferGraphics, cx, cy, fw, fh);
		}
		e = layers.elements();
		while (e.hasMoreElements()) {
			((ClockLayer) e.nextElement()).renderForeground(bufferGraphics, cx, cy, fw, fh);
		}
		g.a(buffer, 0, 0);
	}
}
