package ch.oli4.mobile.waotch.ui;

import java.util.Enumeration;

import ch.oli4.mobile.feedback.Sound;
import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.KeyHandler;
import ch.oli4.mobile.waotch.animation.TimeMapper;
import ch.oli4.mobile.waotch.audio.Switchable;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.TimeListener;

/**
 * The clock screen. The face is painted into a cached frame, rebuilt only when the face or the
 * shape changes; each tick moves the hands through the time mapper and paints the layers on top.
 */
public final class NextDisplay extends ClockForm implements TimeListener, Switchable {

	private FaceView face;
	private ObjectArrayList layers = new ObjectArrayList();
	private ObjectArrayList drawables = new ObjectArrayList();
	private TimeMapper timeMapper;

	private boolean alternateShape = false;
	private float zoom = 1f;
	private boolean nightMode = false;

	private Sound showSound;
	private Sound hideSound;
	private boolean noiseEnabled = false;

	private volatile boolean dirty = true;
	private a.a.a.z frame;
	private a.a.a.b_2 frameGraphics;
	private int lastWidth;
	private int lastHeight;
	private boolean lastShape;
	private float lastZoom;

	public NextDisplay(ClockController controller) {
		super(controller);
	}

	public final void setKeyHandler(KeyHandler keyHandler) {
		addListener(keyHandler);
	}

	public final void addClockListener(ClockListener listener) {
		addListener(listener);
	}

	public final void setFace(FaceView face) {
		this.face = face;
		refresh();
	}

	/**
	 * Layers are painted in the order added: first every drawOverlay, then every draw.
	 */
	public final void addLayer(AbstractLayer layer) {
		layers.add(layer);
	}

	public final void addDrawable(Drawable drawable) {
		drawables.add(drawable);
	}

	public final void setTimeMapper(TimeMapper timeMapper) {
		this.timeMapper = timeMapper;
	}

	/**
	 * The sounds played when the clock is shown and hidden, while the mechanics noise is on.
	 */
	public final void setSounds(Sound show, Sound hide) {
		showSound = show;
		hideSound = hide;
	}

	public final void setEnabled(boolean noiseEnabled) {
		this.noiseEnabled = noiseEnabled;
	}

	/**
	 * Oval (the full screen) when true, round (the shorter side) when false.
	 */
	public final void setAlternateShape(boolean alternateShape) {
		this.alternateShape = alternateShape;
	}

	public final void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public final void setNightMode(boolean nightMode) {
		this.nightMode = nightMode;
	}

	public final NextDisplay getMechanics() {
		return this;
	}

	/**
	 * The abrasion 0..9 selects the hands' smoothing preset.
	 */
	public final void setAbrasion(int abrasion) {
		if (timeMapper != null) timeMapper.clearHand(abrasion);
	}

	/**
	 * Repaints the face on the next paint.
	 */
	public final void refresh() {
		dirty = true;
		ac();
	}

	/**
	 * Drops the cached frame, so geometry and face are computed anew.
	 */
	public final void rebuild() {
		frame = null;
		refresh();
	}

	protected final void onVisibleChange(boolean visible) {
		super.onVisibleChange(visible);
		// 3 shown, 4 hidden
		int level = visible ? 3 : 4;
		Sound noise = visible ? showSound : hideSound;
		if (noiseEnabled && noise != null) noise.execute();
		if (face != null) face.onTick(level);
		Enumeration e = drawables.elements();
		while (e.hasMoreElements()) {
			((Drawable) e.nextElement()).setLevel(level);
		}
		if (visible) refresh();
	}

	public final void a(a.a.a.b_2 g) {
		int ow = z();
		int oh = A();
		if (g == null || face == null || ow <= 0 || oh <= 0) return;

		boolean repaintFace = dirty;
		dirty = false;
		boolean repaintShape = frame == null || lastWidth != ow || lastHeight != oh
				|| lastShape != alternateShape || lastZoom != zoom;
		lastWidth = ow;
		lastHeight = oh;
		lastShape = alternateShape;
		lastZoom = zoom;

		// 240 by 320 at zoom 1 gives a 240 by 240 round face or a 240 by 320 oval, centred.
		int cx = ow / 2;
		int cy = oh / 2;
		int fw;
		int fh;
		if (alternateShape) {
			fw = (int) (ow * zoom);
			fh = (int) (oh * zoom);
		} else {
			fw = fh = (int) (Math.min(ow, oh) * zoom);
		}

		if (repaintShape) {
			frame = a.a.a.z.c(ow, oh);
			frameGraphics = frame.f_();
		}
		if (repaintFace || repaintShape) {
			frameGraphics.a(0);
			frameGraphics.d(0, 0, ow, oh);
			face.paintFace(frameGraphics, cx, cy, fw, fh);
			if (Config.getInstance().glass) {
				face.paintDetails(frameGraphics, cx, cy, fw, fh);
			}
		}

		g.a(frame, 0, 0);
		// The overlays are the layers' flat, shifted shadows: all go first, under every hand.
		Enumeration i = layers.elements();
		while (i.hasMoreElements()) {
			((AbstractLayer) i.nextElement()).drawOverlay(g, cx, cy, fw, fh);
		}
		Enumeration j = layers.elements();
		while (j.hasMoreElements()) {
			((AbstractLayer) j.nextElement()).draw(g, cx, cy, fw, fh);
		}
	}

	// TimeListener: the time mapper turns the hands, then the screen repaints.

	public final void onStart(Clock clock) {
		if (timeMapper != null) timeMapper.onStart(clock);
	}

	public final void onMinute(Clock clock) {
		if (timeMapper != null) timeMapper.onMinute(clock);
	}

	public final void onSecond(Clock clock) {
		if (timeMapper != null) timeMapper.onSecond(clock);
	}

	public final void onTick(Clock clock) {
		if (timeMapper != null) timeMapper.onTick(clock);
		ac();
	}
}
