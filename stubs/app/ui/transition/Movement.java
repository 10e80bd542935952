// Stand-in for the widget toolkit's Motion, used by 006's own app.ui.transition.Transition: a value
// moving from one end to the other over a duration, linearly or eased.
package app.ui.transition;

public class Movement {
    private final int from, to, duration;
    private final boolean smooth;
    private long start;

    private Movement(int from, int to, int duration, boolean smooth) {
        this.from = from;
        this.to = to;
        this.duration = duration;
        this.smooth = smooth;
    }

    public static Movement createSmooth(int from, int to, int duration) {
        return new Movement(from, to, duration, true);
    }

    public static Movement createLinear(int from, int to, int duration) {
        return new Movement(from, to, duration, false);
    }

    public void start() {
        start = System.currentTimeMillis();
    }

    public int getValue() {
        if (isFinished())
            return to;
        float t = (float) (System.currentTimeMillis() - start) / duration;
        if (smooth)
            t = t * t * (3 - 2 * t);
        return from + (int) ((to - from) * t);
    }

    public boolean isFinished() {
        return System.currentTimeMillis() - start >= duration;
    }
}
