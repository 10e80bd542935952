/*
 * Animates the switch from a source widget to a destination widget as no effect, a slide or a
 * fade, chosen by the factory methods that set the type code. prepare must run first: it snapshots
 * the widgets into off-screen bitmaps and builds a Movement whose value drives the animation. step
 * copies the movement's current value into alpha each frame. paint uses that value as a pixel
 * offset for a slide or as an opacity level for a fade. paintComponent is the shared helper that
 * draws one widget at an offset and then restores the caller's clip.
 */
package app.ui.transition;

import app.ui.toolkit.BackgroundPainter;
import app.ui.toolkit.Bitmap;
import app.ui.toolkit.DialogWidget;
import app.ui.toolkit.GraphicsContext;
import app.ui.toolkit.RgbBitmap;
import app.ui.toolkit.Widget;
import app.ui.toolkit.WidgetContainer;
import app.ui.toolkit.config.ConfigManager;

public final class Transition extends AbstractTransition {
    /**
     * Kind of transition: 0 none, 1 slide, 2 fade, as set by newEmpty, newSlide and newFade.
     */
    private int type;
    private boolean smooth = false;
    private static boolean enabled;
    /**
     * Value source created in prepare; while it is null, step reports that there is nothing to
     * animate.
     */
    private Movement motion;
    /**
     * fromImage holds the snapshot drawn underneath during the animation, and it is kept across
     * prepare calls while the source size stays the same.
     */
    private Bitmap fromImage, toImage;
    /**
     * Used by fades only: a copy of the destination pixels whose alpha byte paint rewrites every
     * frame.
     */
    private RgbBitmap blendBuffer;
    /**
     * Last value read from motion: a pixel offset for slides, or an opacity from 0 to 256 for
     * fades.
     */
    private int alpha;
    private boolean reversed;
    private boolean clipped;
    /**
     * Direction 0 slides horizontally and any other value slides vertically; duration is handed to
     * Movement.
     */
    private int direction, duration;
    /**
     * Set by step once motion reports completion, so the following step returns false.
     */
    private boolean finished;

    static {
        Transition.enabled = false;
    }

    private Transition(final int type) {
        this.smooth = false;
        this.type = type;
    }

    public static Transition newEmpty() {
        return new Transition(0);
    }

    /**
     * reversed swaps the side the destination enters from (see paintSlide). clipped controls
     * whether a dialog's soft-button container is painted separately in paintComponent or counted
     * in the slide distance in prepare.
     */
    public static Transition newSlide(final int direction, final boolean reversed, final int duration, final boolean clipped) {
        final Transition slide = new Transition(1);
        slide.direction = direction;
        slide.reversed = reversed;
        if (direction == 0) {
            ConfigManager.getInstance().refresh();
        }
        slide.duration = duration;
        slide.alpha = 0;
        slide.clipped = clipped;
        return slide;
    }

    public static Transition newFade(final int duration) {
        final Transition fade = new Transition(2);
        fade.duration = duration;
        return fade;
    }

    @Override
    public final void prepare() {
        // Cleared so that step reports progress again when the same object is prepared once more.
        this.finished = false;
        if (this.type == 0) {
            return;
        }
        final Widget c = this.getSource();
        final Widget next = this.getDestination();
        this.alpha = 0;
        final int width = c.getWidth();
        final int height = c.getHeight();
        // A zero-sized source gives nothing to snapshot, so no bitmaps or movement are built here.
        if (width <= 0 || height <= 0) {
            return;
        }
        if (this.fromImage == null) {
            this.fromImage = Bitmap.create(width, height, -1);
        }
        else if (this.fromImage.getWidth() != width || this.fromImage.getHeight() != height) {
            this.fromImage = Bitmap.create(width, height, -1);
            this.blendBuffer = null;
            this.motion = null;
        }
        if (this.type == 2) {
            if (this.smooth) {
                // The fade runs from 0 to 256, and paint clamps the top value to 255.
                this.motion = Movement.createSmooth(0, 256, this.duration);
            }
            else {
                this.motion = Movement.createLinear(0, 256, this.duration);
            }
            this.motion.start();
            // Paint order matters: background, then destination, then a copy into blendBuffer,
            // then the source on top. fromImage ends up showing the source, and blendBuffer shows
            // the destination over the same background. The translation puts absolute coordinates
            // at the bitmap origin.
            final GraphicsContext g = this.fromImage.getGraphics();
            g.translate(-c.getAbsoluteX(), -c.getAbsoluteY());
            if (this.getSource().getParent() != null) {
                this.getSource().getForm().paintBackground(g);
            }
            g.setClip(0, 0, this.fromImage.getWidth() + c.getAbsoluteX(), this.fromImage.getHeight() + c.getAbsoluteY());
            this.paintComponent(g, this.getDestination(), 0, 0);
            // snapshot of the destination, blended over the source while fading
            this.blendBuffer = new RgbBitmap(this.fromImage.getPixels(), this.fromImage.getWidth(), this.fromImage.getHeight());
            this.paintComponent(g, this.getSource(), 0, 0);
            g.translate(c.getAbsoluteX(), c.getAbsoluteY());
        }
        else if (this.type == 1) {
            // The movement runs from x to w. w is the full travel along the slide axis (width if
            // horizontal, height otherwise), and x skips the part a destination dialog does not
            // cover. Example: width 240, dialog content 200 wide and margin 4 give x = 36, so the
            // slide runs from 36 to 240.
            int x = 0;
            int w = 0;
            if (this.direction == 0) {
                w = width;
                if (next instanceof DialogWidget) {
                    x = width - ((DialogWidget)next).getContentPanel().getWidth();
                    if (this.reversed) {
                        x -= ((DialogWidget)next).getContentPanel().getStyle().getMargin(next.isRightToLeft(), 1);
                    }
                    else {
                        x -= ((DialogWidget)next).getContentPanel().getStyle().getMargin(next.isRightToLeft(), 3);
                    }
                }
                else if (c instanceof DialogWidget) {
                    w = ((DialogWidget)c).getContentPanel().getWidth();
                    if (this.reversed) {
                        w += ((DialogWidget)c).getContentPanel().getStyle().getMargin(c.isRightToLeft(), 1);
                    }
                    else {
                        w += ((DialogWidget)c).getContentPanel().getStyle().getMargin(c.isRightToLeft(), 3);
                    }
                }
            }
            else {
                w = height;
                if (next instanceof DialogWidget) {
                    x = height - ((DialogWidget)next).getContentPanel().getHeight() - ((DialogWidget)next).getTitleComponent().getHeight();
                    if (this.reversed) {
                        x -= ((DialogWidget)next).getContentPanel().getStyle().getMargin(false, 2);
                    }
                    else {
                        x -= ((DialogWidget)next).getContentPanel().getStyle().getMargin(false, 0);
                        x -= ((DialogWidget)next).getTitleStyle().getMargin(false, 0);
                        // Without clipping, the soft-button container height is also counted in
                        // the distance.
                        if (!this.clipped && ((DialogWidget)next).getCommandCount() > 0) {
                            final WidgetContainer hintC = ((DialogWidget)next).getSoftButton(0).getParent();
                            if (hintC != null) {
                                x -= hintC.getHeight();
                            }
                        }
                    }
                }
                else if (c instanceof DialogWidget) {
                    w = ((DialogWidget)c).getContentPanel().getHeight() + ((DialogWidget)c).getTitleComponent().getHeight();
                    if (this.reversed) {
                        w += ((DialogWidget)c).getContentPanel().getStyle().getMargin(false, 2);
                    }
                    else {
                        w += ((DialogWidget)c).getContentPanel().getStyle().getMargin(false, 0);
                        w += ((DialogWidget)c).getTitleStyle().getMargin(false, 0);
                        if (!this.clipped && ((DialogWidget)c).getCommandCount() > 0) {
                            final WidgetContainer hintC = ((DialogWidget)c).getSoftButton(0).getParent();
                            if (hintC != null) {
                                w += hintC.getHeight();
                            }
                        }
                    }
                }
            }
            if (this.smooth) {
                this.motion = Movement.createSmooth(x, w, this.duration);
            }
            else {
                this.motion = Movement.createLinear(x, w, this.duration);
            }
            // fromImage becomes the static backdrop. Behind a leaving dialog it shows the
            // destination, and behind an arriving dialog it shows the source. Otherwise it shows
            // the source, translated so that its absolute position lands at the bitmap origin.
            final GraphicsContext g = this.fromImage.getGraphics();
            if (this.getSource() instanceof DialogWidget) {
                this.paintComponent(g, this.getDestination(), 0, 0);
            }
            else if (this.getDestination() instanceof DialogWidget) {
                this.paintComponent(g, this.getSource(), 0, 0);
            }
            else {
                this.paintComponent(g, c, -c.getAbsoluteX(), -c.getAbsoluteY());
            }
            this.motion.start();
        }
    }

    @Override
    public final boolean step() {
        // With no movement, prepare has built nothing to animate.
        if (this.motion == null) {
            return false;
        }
        // alpha is refreshed even after finishing, so paint keeps drawing the final value.
        this.alpha = this.motion.getValue();
        if (this.finished) {
            return false;
        }
        // The call that first sees the movement finished still returns true, so the final frame
        // gets painted; only the next call returns false.
        final boolean done = this.motion.isFinished();
        if (done && !this.finished) {
            this.finished = true;
        }
        return true;
    }

    @Override
    public final void paint(final GraphicsContext g) {
        try {
            switch (this.type) {
                case 2: {
                    // Nothing was snapshotted, for example because the source was zero-sized, so
                    // nothing is drawn.
                    if (this.blendBuffer == null && this.toImage == null) {
                        break;
                    }
                    final Widget c = this.getSource();
                    final Widget next = this.getDestination();
                    final int w = c.getWidth();
                    final int h = c.getHeight();
                    // The movement ends at 256, which does not fit the 8-bit alpha byte, so the
                    // value is clamped to 0..255.
                    int alpha = this.alpha;
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    else if (alpha < 0) {
                        alpha = 0;
                    }
                    if (this.toImage != null) {
                        final int px = next.getAbsoluteX();
                        final int py = next.getAbsoluteY();
                        g.drawImage(this.fromImage, px, py);
                        g.setAlpha(alpha);
                        g.drawImage(this.toImage, px, py);
                        g.setAlpha(255);
                        break;
                    }
                    // replace the alpha channel of every pixel with the current fade level
                    final int high = alpha;
                    // Example: alpha 128 turns pixel 0x00ABCDEF into 0x80ABCDEF, and the RGB bits
                    // stay as captured in prepare.
                    int j = w * h;
                    final int[] data = this.blendBuffer.getPixels();
                    while (--j >= 0) {
                        final int[] array = data;
                        final int n = j;
                        array[n] = (array[n] & 0xFFFFFF | high << 24);
                    }
                    final int px2 = next.getAbsoluteX();
                    final int py2 = next.getAbsoluteY();
                    // The source snapshot is drawn first, then the destination copy with its
                    // per-pixel alpha on top, both at the destination's absolute position.
                    g.drawImage(this.fromImage, px2, py2);
                    g.drawImage(this.blendBuffer, px2, py2);
                    break;
                }
                case 1: {
                    // Horizontal slides pass the movement value as the x offset, and vertical
                    // slides pass it as the y offset.
                    if (this.direction == 0) {
                        this.paintSlide(g, this.alpha, 0);
                        break;
                    }
                    this.paintSlide(g, 0, this.alpha);
                    break;
                }
            }
        }
        catch (Throwable ex) {
            System.out.println("An exception occurred during transition paint this might be valid in case of a resize in the middle of a transition");
            ex.printStackTrace();
        }
    }

    @Override
    public final void reset() {
        // Dropping the bitmaps makes the next prepare allocate fresh ones at the current size.
        super.reset();
        this.fromImage = null;
        this.blendBuffer = null;
        this.toImage = null;
    }

    /**
     * x and y carry the movement value along the slide axis. x2 and y2 become the full width or
     * height on that axis and zero on the other; this is the gap between the source and the
     * destination. Unreversed, the source moves by minus the value and the destination follows one
     * length behind; reversed, the destination sits one length before. Example: width 240, value
     * 60, unreversed: the source is at -60 and the destination at 180.
     */
    private void paintSlide(final GraphicsContext g, final int x, final int y) {
        final Widget c = this.getSource();
        if (c == null) {
            return;
        }
        final Widget next = this.getDestination();
        int x2 = c.getWidth();
        int y2 = c.getHeight();
        if (this.direction == 0) {
            y2 = 0;
        }
        else {
            x2 = 0;
        }
        int dx = x;
        int dy = y;
        if (this.reversed) {
            x2 = -x2;
            y2 = -y2;
        }
        else {
            dx = -dx;
            dy = -dy;
        }
        // Clip to the source's visible area, including its scroll position, so neither widget
        // spills outside it.
        g.setClip(c.getAbsoluteX() + c.getScrollX(), c.getAbsoluteY() + c.getScrollY(), c.getWidth(), c.getHeight());
        // A leaving dialog is drawn over the backdrop at minus the offset, so it starts in place
        // and moves out by the travel computed in prepare.
        if (c instanceof DialogWidget) {
            g.drawImage(this.fromImage, 0, 0);
            this.paintComponent(g, c, -dx, -dy);
        }
        else if (next instanceof DialogWidget) {
            g.drawImage(this.fromImage, 0, 0);
            this.paintComponent(g, next, -dx - x2, -dy - y2);
        }
        else if (c.getParent() != null) {
            c.paintBackgrounds(g);
            this.paintComponent(g, c, dx, dy);
            this.paintComponent(g, next, dx + x2, dy + y2);
        }
        else {
            g.drawImage(this.fromImage, dx, dy);
            this.paintComponent(g, next, dx + x2, dy + y2);
        }
    }

    /**
     * Draws one widget shifted by x,y and puts back the clip the caller had.
     */
    private void paintComponent(final GraphicsContext g, final Widget component, final int x, final int y) {
        final int clipX = g.getClipX();
        final int clipY = g.getClipY();
        final int clipW = g.getClipWidth();
        final int clipH = g.getClipHeight();
        if (component instanceof DialogWidget) {
            // During a fade, or when a dialog replaces a dialog and this one is the destination,
            // the dialog is painted whole and unshifted, background included.
            if (this.type == 2 || (this.getSource() instanceof DialogWidget && this.getDestination() instanceof DialogWidget && component == this.getDestination())) {
                component.paintComponent(g, false);
                return;
            }
            // dialogs are painted without their background painter
            final BackgroundPainter oldHelper = component.getStyle().getBackgroundPainter();
            component.getStyle().setBackgroundPainter((BackgroundPainter)null);
            g.translate(x, y);
            final DialogWidget dialog = (DialogWidget)component;
            // The clip is set to the dialog's bounds before each part, so each part starts from
            // the full dialog area.
            g.setClip(0, 0, component.getWidth(), component.getHeight());
            dialog.getTitleComponent().paintComponent(g, false);
            g.setClip(0, 0, component.getWidth(), component.getHeight());
            dialog.getContentPanel().paintComponent(g, false);
            g.translate(-x, -y);
            // With clipping, the soft-button container is painted after the translation is undone,
            // so it stays in place while the dialog slides.
            if (this.clipped && ((DialogWidget)component).getCommandCount() > 0) {
                final Widget hintC = ((DialogWidget)component).getSoftButton(0).getParent();
                if (hintC != null) {
                    g.setClip(0, 0, component.getWidth(), component.getHeight());
                    hintC.paintComponent(g, false);
                }
            }
            g.setClip(clipX, clipY, clipW, clipH);
            component.getStyle().setBackgroundPainter(oldHelper);
        }
        else {
            g.translate(x, y);
            component.paintComponent(g, false);
            g.translate(-x, -y);
            g.setClip(clipX, clipY, clipW, clipH);
        }
    }

    /**
     * Builds a fresh transition of the same kind with the same settings and smooth flag. With
     * inverse true, a slide's reversed flag is flipped so the copy plays the other way; other
     * kinds ignore inverse.
     */
    public final AbstractTransition copyWith(final boolean inverse) {
        Transition result = null;
        if (this.type == 2) {
            result = newFade(this.duration);
        }
        else if (this.type == 1) {
            final boolean doReverse = this.reversed;
            if (this.direction == 0) {
                ConfigManager.getInstance().refresh();
            }
            if (inverse) {
                result = newSlide(this.direction, !doReverse, this.duration, this.clipped);
            }
            else {
                result = newSlide(this.direction, doReverse, this.duration, this.clipped);
            }
        }
        else if (this.type == 0) {
            result = newEmpty();
        }
        result.smooth = this.smooth;
        return result;
    }
}
