package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Plays the pending alarm three times, 5 s apart, then rings (modelled on 003's RingProgressiveOneState).
 */
final class SilenceState extends State {
    private final AlarmHandler handler;
    private int count;

    public SilenceState(AlarmHandler handler) {
        super("Silence");
        this.handler = handler;
    }

    public final void enter() {
        count = 0;
        AlarmHandler.getButtonHandler(handler).scheduleOnce(20);
    }

    public final State handle(Stamp stamp) {
        if (stamp == AlarmHandler.getTimeoutEvent(handler)) {
            AlarmHandler.playAlarm(handler, AlarmHandler.getPendingAlarm(handler));
            if (++count >= 3)
                return AlarmHandler.getRingState(handler);
            AlarmHandler.getButtonHandler(handler).scheduleOnce(5000);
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
