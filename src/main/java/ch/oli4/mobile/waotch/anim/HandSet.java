package ch.oli4.mobile.waotch.anim;

import ch.oli4.mobile.waotch.animation.Indicator;
import ch.oli4.mobile.waotch.ui.ClockLayer;

/**
 * Passive indicator: ten slots of clock layers, each turned by the angle given for its slot.
 */
public final class HandSet implements Indicator {
    private ClockLayer[] slots = new ClockLayer[10];

    public final void put(int slot, ClockLayer layer) {
        slots[slot] = layer;
    }

    /** Empty slots are skipped. */
    public final void setHandAngle(int slot, float angle) {
        if (slots[slot] != null)
            slots[slot].setRotation(angle);
    }

    public final void clearPixel(int slot) {
    }

    public final void setActive(boolean state) {
    }
}
