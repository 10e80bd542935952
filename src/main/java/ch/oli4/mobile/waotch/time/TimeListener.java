package ch.oli4.mobile.waotch.time;

/**
 * Clock calls onStart on registration and on sun events, onHour on every change of second, and
 * onTick on every loop pass.
 */
public interface TimeListener {
	
	public void onStart(Clock clock);
	public void onMinute(Clock clock);
	public void onHour(Clock clock);
	public void onTick(Clock clock);
}
