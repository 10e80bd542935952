/*
 * First noise stage. It queues "1" and waits 15 s before StartNoise; a stop event goes to
 * StopNoise. exit cancels the timeout so it cannot fire in the next state.
 */
package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

final class LoadNoiseState extends State {
	private final Alarm alarm;
	
	public LoadNoiseState(Alarm a) {
		super("LoadNoise");
		alarm=a;
	}
	
	public void enter() {
		alarm.sound.playString("1");
		alarm.timeout.scheduleOnce(15000);
	}
	
	public State handle(Stamp e) {
		if (e==alarm.timeoutEvent)
			return alarm.startNoise;
		else if (e==alarm.stopEvent)
			return alarm.stopNoise;
		return null;
	}
	
	public void exit() {
		alarm.timeout.cancel();
	}
}
