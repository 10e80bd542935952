/*
 * Resting state. A start event goes through the noise states only when both enabled and
 * snoozeAllowed are set, and otherwise straight to the first ringing stage. Leaving resets
 * snoozeCount.
 */
package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

final class IdleState extends State {
	private final Alarm alarm;
	
	public IdleState(Alarm a) {
		super("Idle");
		alarm=a;
	}	
	
	public void enter() {
	}
	
	public State handle(Stamp e) {
		if (e==alarm.startEvent) {
			if (alarm.enabled && alarm.snoozeAllowed)
				return alarm.loadNoise;
			else
				return alarm.ringProgressive1;
		}
		return null;
	}
	
	
	public void exit() {
		alarm.snoozeCount=0;
	}

}
