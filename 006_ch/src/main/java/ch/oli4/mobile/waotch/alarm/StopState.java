package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.scheduler.Stamp;
import ch.oli4.mobile.scheduler.State;

/**
 * Plays the closing noise (unless calibrating silently), then goes idle (modelled on 003's StopNoiseAction).
 */
final class StopState extends State {
    private final AlarmHandler handler;

    public StopState(AlarmHandler handler) {
        super("Stop");
        this.handler = handler;
    }

    public final void enter() {
        if (!AlarmHandler.isCalibratingSilently(handler))
            AlarmHandler.getDevice(handler).playCount("3", 1);
    }

    public final State handle(Stamp stamp) {
        return AlarmHandler.getIdleState(handler);
    }

    public final void exit() {
    }
}
