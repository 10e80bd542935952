package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Rings for five minutes, then pauses (the first time) or stops (modelled on 003's RingFullState).
 */
final class TimeoutState extends State {
    private final AlarmHandler handler;
    private long deadline;

    public TimeoutState(AlarmHandler handler) {
        super("Timeout");
        this.handler = handler;
    }

    public final void enter() {
        deadline = System.currentTimeMillis() + 5L * 60L * 1000L;
        AlarmHandler.getButtonHandler(handler).scheduleOnce(5000);
    }

    public final State handle(Stamp stamp) {
        if (stamp == AlarmHandler.getTimeoutEvent(handler)) {
            AlarmHandler.playAlarm(handler, AlarmHandler.getLastAlarm(handler));
            if (System.currentTimeMillis() >= deadline) {
                if (AlarmHandler.incrementRingCount(handler) < 2)
                    return AlarmHandler.getDismissState(handler);
                return AlarmHandler.getStopState(handler);
            }
            AlarmHandler.getButtonHandler(handler).scheduleOnce(20);
            return null;
        }
        if (stamp == AlarmHandler.getStopEvent(handler))
            return AlarmHandler.getStopState(handler);
        return null;
    }

    public final void exit() {
        AlarmHandler.getButtonHandler(handler).cancel();
    }
}
