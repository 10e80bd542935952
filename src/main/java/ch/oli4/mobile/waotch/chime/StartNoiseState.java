/*
 * Second noise stage. It queues "2" and waits 1 s before the first ringing stage; a stop event
 * goes to StopNoise, and exit cancels the timeout.
 */
package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

final class StartNoiseState extends State {
	private final Alarm alarm;
	public StartNoiseState(Alarm a) {
		super("StartNoise");
		alarm=a;
	}
	
	public void enter() {
		alarm.sound.playString("2");
		alarm.timeout.scheduleOnce(1000);
	}
	
	public State handle(Stamp e) {
		if (e==alarm.timeoutEvent)
			return alarm.ringProgressive1;
		else if (e==alarm.stopEvent)
			return alarm.stopNoise;
		return null;
	}
	
	public void exit() {
		alarm.timeout.cancel();
	}
}
