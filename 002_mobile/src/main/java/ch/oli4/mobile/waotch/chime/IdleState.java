package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.fsm.Event;
import ch.oli4.mobile.fsm.State;

final class IdleState extends State {
	private final Alarm alarm;
	
	public IdleState(Alarm a) {
		super("Idle");
		alarm=a;
	}	
	
	public void onEnter() {
	}
	
	public State onEvent(Event e) {
		if (e==alarm.startEvent) {
			// The noise lead-in is used only when the alarm is enabled and snooze is allowed.
			if (alarm.enabled && alarm.snoozeAllowed)
				return alarm.loadNoise;
			else
				return alarm.ringProgressive1;
		}
		return null;
	}
	
	
	public void onExit() {
		// Each new alarm run starts with no pauses counted.
		alarm.snoozeCount=0;
	}

}
