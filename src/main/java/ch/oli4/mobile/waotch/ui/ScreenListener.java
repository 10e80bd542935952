/*
 * Callbacks for painting at an x, y offset, for finishing, for timed values and for index changes.
 */
package ch.oli4.mobile.waotch.ui;

public interface ScreenListener
{

    public void onPaint(a.a.a.i graphics, int x, int y);

    public void onFinished();

    public void onTimed(int first, int second, long time);

    public void onIndexChanged(int index);
}
