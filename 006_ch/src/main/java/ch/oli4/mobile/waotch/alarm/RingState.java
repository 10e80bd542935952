package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Plays the last alarm three times, 5 s apart, then rings on (modelled on 003's RingProgressiveTwoState).
 */
final class RingState extends State {
    private final AlarmHandler handler;
    private int count;

    public RingState(AlarmHandler handler) {
        super("Ring");
        this.handler = handler;
    }

    public final void enter() {
        count = 0;
        AlarmHandler.getButtonHandler(handler).scheduleOnce(5000);
    }

    public final State handle(Stamp stamp) {
        if (stamp == AlarmHandler.getTimeoutEvent(handler)) {
            AlarmHandler.playAlarm(handler, AlarmHandler.getLastAlarm(handler));
            if (++count >= 3)
                return AlarmHandler.getTimeoutState(handler);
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
