/*
 * The first ringing stage. It plays snoozeMelody three times, 5 s apart, waiting after each play
 * for the SoundQueue to go idle, then moves to RingProgressive2; a stop event goes to StopNoise.
 */
package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.scheduler.State;

final class RingProgressive1State extends State {
	private final Alarm alarm;
	private int rings;
	
	public RingProgressive1State(Alarm a) {
		super("RingProgressive1");
		alarm=a;
	}
	
	public void enter() {
		// Resetting on enter gives each visit its own three plays.
		rings=0;
		alarm.timeout.scheduleOnce(20);
	}
	
	public State handle(Stamp e) {
		if (e==alarm.timeoutEvent) {
			if (alarm.sound!=null) {
				if (alarm.sound!=null && alarm.snoozeMelody!=null) {
					alarm.sound.playTimes(alarm.snoozeMelody.notes,alarm.snoozeMelody.count);
				}
				while (alarm.sound.isBusy())
					Pacer.pause(20);
			}			
			rings++;
			if (rings>=3) 
				return alarm.ringProgressive2;
			else {
				alarm.timeout.scheduleOnce(5000);
			}
		}
		else if (e==alarm.stopEvent)
			return alarm.stopNoise;
		return null;
	}
	
	public void exit() {
		alarm.timeout.cancel();
	}
}
