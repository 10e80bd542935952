package ch.oli4.mobile.waotch;

import javax.microedition.midlet.MIDlet;

/**
 * The running face as the settings pages see it: its model name and the features it offers.
 */
public abstract class WaotchApp extends MIDlet {

    private static WaotchApp instance = null;

    public WaotchApp() {
        instance = this;
    }

    public static WaotchApp getInstance() {
        return instance;
    }

    public abstract String getModelName();

    public abstract boolean isAstronomySupported();

    public abstract boolean hasCarillon();

    public abstract boolean hasAlarm();

    public abstract boolean hasMinuteRepeater();

    public abstract boolean hasChrono();

    public abstract boolean hasCountdown();
}
