package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.fsm.Event;
import ch.oli4.mobile.fsm.Pacer;
import ch.oli4.mobile.fsm.State;

final class RingProgressive2State extends State {
	private final Alarm alarm;
	private int rings;
	
	public RingProgressive2State(Alarm a) {
		super("RingProgressive2");
		alarm=a;
	}
	
	public void onEnter() {
		rings=0;
		// Plays the ring melody three times, each after five seconds, then moves to full ringing.
		alarm.timeout.start(5000);
	}
	
	public State onEvent(Event e) {
		if (e==alarm.timeoutEvent) {
			if (alarm.sound!=null) {
				if (alarm.sound!=null && alarm.ringMelody!=null) {
					alarm.sound.playTimes(alarm.ringMelody.notes,alarm.ringMelody.count);
				}
				while (alarm.sound.isBusy())
					Pacer.sleep(20);
			}	
			rings++;
			if (rings>=3)
				return alarm.ringFull;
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
