package ch.oli4.mobile.waotch.ui;

/**
 * A page of the clock turned by one hand angle, in degrees.
 */
public abstract class ClockPage extends FaceView
{
    /** Angle the page is painted at */
    protected float transform = 90f;

    public final void setTransform(float angle)
    {
        this.transform = angle;
    }
}
