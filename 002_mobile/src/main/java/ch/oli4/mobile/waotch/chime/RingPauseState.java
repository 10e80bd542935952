package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.fsm.Event;
import ch.oli4.mobile.fsm.State;

final class RingPauseState extends State {
	private final Alarm alarm;
	
	public RingPauseState(Alarm a) {
		super("RingPause");
		alarm=a;
	}
	
	public void onEnter() {
		// Waits five minutes before ringing fully again. A stop event ends the alarm instead.
		alarm.timeout.start(5*60*1000);
	}
	
	public State onEvent(Event e) {
		if (e==alarm.timeoutEvent)
			return alarm.ringFull;
		else if (e==alarm.stopEvent)
			return alarm.stopNoise;
		return null;
	}
	
	public void onExit() {
		alarm.timeout.cancel();
	}

}
