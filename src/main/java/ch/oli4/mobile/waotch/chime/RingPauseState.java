/*
 * A silent five-minute wait between full rings; the timeout returns to RingFull and a stop event
 * goes to StopNoise.
 */
package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

final class RingPauseState extends State {
	private final Alarm alarm;
	
	public RingPauseState(Alarm a) {
		super("RingPause");
		alarm=a;
	}
	
	public void enter() {
		alarm.timeout.scheduleOnce(5*60*1000);
	}
	
	public State handle(Stamp e) {
		if (e==alarm.timeoutEvent)
			return alarm.ringFull;
		else if (e==alarm.stopEvent)
			return alarm.stopNoise;
		return null;
	}
	
	public void exit() {
		alarm.timeout.cancel();
	}

}
