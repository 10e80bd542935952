/*
 * Callbacks that SunClock invokes from its worker thread; addListener also makes one call of
 * onSunEvent with code 0.
 */
package ch.oli4.mobile.waotch.time;

public interface SunClockListener {

	public void onSunEvent(SunClock c,int sunEvent);
	public void onDayChange(SunClock c);
	public void onTimeChange(SunClock c);
	public void onTick(SunClock c);

}
