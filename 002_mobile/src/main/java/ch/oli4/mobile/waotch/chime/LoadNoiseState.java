package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.fsm.Event;
import ch.oli4.mobile.fsm.State;

final class LoadNoiseState extends State {
	private final Alarm alarm;
	
	public LoadNoiseState(Alarm a) {
		super("LoadNoise");
		alarm=a;
	}
	
	public void onEnter() {
		alarm.sound.playString("1");
		// Fifteen seconds of lead-in before the start noise. A stop event goes straight to the
		// stop noise.
		alarm.timeout.start(15000);
	}
	
	public State onEvent(Event e) {
		if (e==alarm.timeoutEvent)
			return alarm.startNoise;
		else if (e==alarm.stopEvent)
			return alarm.stopNoise;
		return null;
	}
	
	public void onExit() {
		alarm.timeout.cancel();
	}
}
