package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.fsm.Event;
import ch.oli4.mobile.fsm.Pacer;
import ch.oli4.mobile.fsm.State;

final class RingProgressive1State extends State {
	private final Alarm alarm;
	private int rings;
	
	public RingProgressive1State(Alarm a) {
		super("RingProgressive1");
		alarm=a;
	}
	
	public void onEnter() {
		rings=0;
		// The first ring comes almost at once, then two more follow five seconds apart before the
		// louder phase.
		alarm.timeout.start(20);
	}
	
	public State onEvent(Event e) {
		if (e==alarm.timeoutEvent) {
			if (alarm.sound!=null) {
				if (alarm.sound!=null && alarm.snoozeMelody!=null) {
					alarm.sound.playTimes(alarm.snoozeMelody.notes,alarm.snoozeMelody.count);
				}
				// Blocks until the melody has finished, so the next wait counts from its end.
				while (alarm.sound.isBusy())
					Pacer.sleep(20);
			}			
			rings++;
			if (rings>=3) 
				return alarm.ringProgressive2;
			else {
				alarm.timeout.start(5000);
			}
		}
		else if (e==alarm.stopEvent)
			return alarm.stopNoise;
		return null;
	}
	
	public void onExit() {
		alarm.timeout.cancel();
	}
}
