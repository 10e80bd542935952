package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Plays the wake-up noise and waits 15 s before the snooze (modelled on 003's LoadNoiseState).
 */
final class WaitingState extends State {
    private final AlarmHandler handler;

    public WaitingState(AlarmHandler handler) {
        super("Waiting");
        this.handler = handler;
    }

    public final void enter() {
        AlarmHandler.getDevice(handler).playCount("1", 1);
        AlarmHandler.getButtonHandler(handler).scheduleOnce(15000);
    }

    public final State handle(Stamp stamp) {
        if (stamp == AlarmHandler.getTimeoutEvent(handler))
            return AlarmHandler.getSnoozeState(handler);
        if (stamp == AlarmHandler.getStopEvent(handler))
            return AlarmHandler.getStopState(handler);
        return null;
    }

    public final void exit() {
        AlarmHandler.getButtonHandler(handler).cancel();
    }
}
