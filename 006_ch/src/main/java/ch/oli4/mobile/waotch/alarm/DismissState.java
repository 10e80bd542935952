package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Pauses five minutes between two rings (modelled on 003's RingPauseState).
 */
final class DismissState extends State {
    private final AlarmHandler handler;

    public DismissState(AlarmHandler handler) {
        super("Dismiss");
        this.handler = handler;
    }

    public final void enter() {
        AlarmHandler.getButtonHandler(handler).scheduleOnce(5 * 60 * 1000);
    }

    public final State handle(Stamp stamp) {
        if (stamp == AlarmHandler.getTimeoutEvent(handler))
            return AlarmHandler.getTimeoutState(handler);
        if (stamp == AlarmHandler.getStopEvent(handler))
            return AlarmHandler.getStopState(handler);
        return null;
    }

    public final void exit() {
        AlarmHandler.getButtonHandler(handler).cancel();
    }
}
