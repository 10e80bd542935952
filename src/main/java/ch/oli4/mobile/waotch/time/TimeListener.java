package ch.oli4.mobile.waotch.time;

/**
 * Clock calls onStart on registration and on sun events, onSecond on every change of second, and
 * onTick on every loop pass.
 */
public interface TimeListener {
	
	public void onStart(Clock clock);
	public void onMinute(Clock clock);
	public void onSecond(Clock clock);
	public void onTick(Clock clock);
}
