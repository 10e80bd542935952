/*
 * Routes hand angles to up to twelve HandViews by index, and ignores tick and idle notifications.
 */
package ch.oli4.mobile.waotch.alarm;

public final class HandsViewAdapter implements HandsListener {

    private ch.oli4.mobile.waotch.ui.HandView[] handViews = new ch.oli4.mobile.waotch.ui.HandView[12];

    public HandsViewAdapter() {
        for (int i = 0; i < handViews.length; i++) {
            this.handViews[i] = null;
        }
    }

    @Override
    public void onTick(int elapsed) {
    }

    @Override
    public void onIdle(boolean enable) {
    }

    public void setView(int index, ch.oli4.mobile.waotch.ui.HandView view) {
        this.handViews[index] = view;
    }

    @Override
    public void setViewAngle(int index, float angle) {
        // Slots never given a view are skipped, and an index outside 0 to 11 throws.
        if (this.handViews[index] != null) {
            this.handViews[index].setAngle(angle);
        }
    }
}
