package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Waits for the alarm time; the start event leads to the ringing or, while calibrating silently, to silence (modelled on 003's IdleState).
 */
final class IdleState extends State {
    private final AlarmHandler handler;

    public IdleState(AlarmHandler handler) {
        super("Idle");
        this.handler = handler;
    }

    public final void enter() {
    }

    public final State handle(Stamp stamp) {
        if (stamp == AlarmHandler.getStartEvent(handler)) {
            if (AlarmHandler.isCalibratingSilently(handler))
                return AlarmHandler.getSilenceState(handler);
            return AlarmHandler.getWaitingState(handler);
        }
        return null;
    }

    public final void exit() {
        AlarmHandler.resetRingCount(handler, 0);
    }
}
