/*
 * Final stage. It queues "3" only under the same enabled-and-snoozeAllowed condition that chose
 * the noise route, and any next event returns the machine to idle.
 */
package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

final class StopNoiseState extends State {
	private final Alarm alarm;
	
	public StopNoiseState(Alarm a) {
		super("StopNoise");
		alarm=a;
	}
	
	public void enter() {
		if (alarm.enabled && alarm.snoozeAllowed)
			alarm.sound.playString("3");
	}
	
	public State handle(Stamp e) {
		return alarm.idle;
	}
	
	public void exit() {
	}
}
