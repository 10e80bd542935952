package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.fsm.Event;
import ch.oli4.mobile.fsm.State;

final class StartNoiseState extends State {
	private final Alarm alarm;
	public StartNoiseState(Alarm a) {
		super("StartNoise");
		alarm=a;
	}
	
	public void onEnter() {
		alarm.sound.playString("2");
		// After one second the alarm moves on to the first ringing phase, unless it is stopped
		// first.
		alarm.timeout.start(1000);
	}
	
	public State onEvent(Event e) {
		if (e==alarm.timeoutEvent)
			return alarm.ringProgressive1;
		else if (e==alarm.stopEvent)
			return alarm.stopNoise;
		return null;
	}
	
	public void onExit() {
		alarm.timeout.cancel();
	}
}
