package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.fsm.Event;
import ch.oli4.mobile.fsm.State;

final class StopNoiseState extends State {
	private final Alarm alarm;
	
	public StopNoiseState(Alarm a) {
		super("StopNoise");
		alarm=a;
	}
	
	public void onEnter() {
		// The closing sound plays only on the path that played the lead-in.
		if (alarm.enabled && alarm.snoozeAllowed)
			alarm.sound.playString("3");
	}
	
	public State onEvent(Event e) {
		// Any event returns the machine to idle.
		return alarm.idle;
	}
	
	public void onExit() {
	}
}
