/*
 * State of the alarm's state machine: entering it plays a sound on Alarm's device only while
 * Alarm.isAlarmDue holds, and handling any stamp moves to the idle state.
 */
package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

final class StopNoiseAction extends State {
    private final Alarm alarm;

    public StopNoiseAction(final Alarm lAlarm) {
        super("StopNoise");
        this.alarm = lAlarm;
    }

    public void enter() {
        if (Alarm.isAlarmDue(alarm)) {
            Alarm.getDevice(alarm).play("3");
        }
    }

    public State handle(Stamp stopEvent) {
        return Alarm.getIdleState(alarm);
    }

    public void exit() {
    }
}
