package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Plays the second noise, then leads to the first gongs (modelled on 003's StartNoiseState).
 */
final class SnoozeState extends State {
    private final AlarmHandler handler;

    public SnoozeState(AlarmHandler handler) {
        super("Snooze");
        this.handler = handler;
    }

    public final void enter() {
        AlarmHandler.getDevice(handler).playCount("2", 1);
        AlarmHandler.getButtonHandler(handler).scheduleOnce(1000);
    }

    public final State handle(Stamp stamp) {
        if (stamp == AlarmHandler.getTimeoutEvent(handler))
            return AlarmHandler.getSilenceState(handler);
        if (stamp == AlarmHandler.getStopEvent(handler))
            return AlarmHandler.getStopState(handler);
        return null;
    }

    public final void exit() {
        AlarmHandler.getButtonHandler(handler).cancel();
    }
}
