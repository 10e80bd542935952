/*
 * Five minutes of full ringing. Each timeout plays ringMelody, waits in 20 ms steps until the
 * SoundQueue is idle, then schedules the next round 20 ms later. When the time is up, it goes
 * either to a pause or to StopNoise.
 */
package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.Pacer;
import ch.oli4.mobile.scheduler.State;

final class RingFullState extends State {
	private final Alarm alarm;
	
	private long endTime;
	
	public RingFullState(Alarm a) {
		super("RingFull");
		alarm=a;
	}
	
	public void enter() {
		endTime=System.currentTimeMillis()+5*60*1000;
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
			if (System.currentTimeMillis()>=endTime) {
				// The post-increment checks the old value: snoozeCount 0 and 1 lead to RingPause,
				// so there are two pauses, and the third expiry stops.
				if (alarm.snoozeCount++<2)
					return alarm.ringPause;
				else
					return alarm.stopNoise;				
			}
			else {
				alarm.timeout.scheduleOnce(20);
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
