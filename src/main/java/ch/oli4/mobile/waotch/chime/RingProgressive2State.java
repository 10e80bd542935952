/*
 * Second escalation phase of the alarm: each timeout event plays the ring melody and schedules the
 * next one, while a stop event leaves for the stop-noise state at any point; exit cancels any
 * timeout still pending.
 */
package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.scheduler.State;

final class RingProgressive2State extends State {
	private final Alarm alarm;
	private int rings;
	
	public RingProgressive2State(Alarm a) {
		super("RingProgressive2");
		alarm=a;
	}
	
	public void enter() {
		rings=0;
		// Plays the ring melody three times, each after five seconds, then moves to full ringing.
		alarm.timeout.scheduleOnce(5000);
	}
	
	public State handle(Stamp e) {
		if (e==alarm.timeoutEvent) {
			if (alarm.sound!=null) {
				if (alarm.sound!=null && alarm.ringMelody!=null) {
					alarm.sound.playTimes(alarm.ringMelody.notes,alarm.ringMelody.count);
				}
				while (alarm.sound.isBusy())
					Pacer.pause(20);
			}	
			rings++;
			// After the third timeout the count reaches 3, so exactly three rings play before the
			// hand-over.
			if (rings>=3)
				return alarm.ringFull;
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
