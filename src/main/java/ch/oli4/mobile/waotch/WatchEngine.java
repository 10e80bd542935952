/*
 * The public fields hold one set of settings that pages and debug keys change directly. The
 * constructor fills them with factory values and then overwrites them from PersistentStore, using
 * each current value as the fallback. save() writes every field under a fixed key and then calls
 * start(). start() pushes the fields to whichever parts of the WatchFaceBase exist, checking each
 * for null.
 */
package ch.oli4.mobile.waotch;

import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.waotch.chime.ListenerHub;
import ch.oli4.mobile.waotch.chime.Melody;
import ch.oli4.mobile.waotch.time.SunPosition;

/**
 * The settings: kept in RMS, one record store per key, and applied to the running face.
 */
public final class WatchEngine
{
    /**
     * Created on the first getInstance(), which is also when the store is first read.
     */
    private static WatchEngine instance = null;

    public static WatchEngine getInstance()
    {
        if (instance == null)
        {
            instance = new WatchEngine();
        }
        return instance;
    }

    // view
    public int zoom;
    /**
     * 1 makes setStretch(true); every other value means false.
     */
    public int shape;
    public boolean nightView;
    public boolean dateView;
    public boolean glassView;
    public boolean powerSafeMode;
    // carillon
    public boolean carillonEnabled;
    public boolean nightSilence;
    /**
     * Index 0..8 into the delay table in start(); any other value throws
     * ArrayIndexOutOfBoundsException there.
     */
    public int tempo;
    // 0..8, the volume of all sounds (Config.volume)
    public int volume;
    /**
     * Slot i goes to carillon slot i in start().
     */
    public String[] gongs = new String[6];
    // alarm
    public boolean alarmEnabled;
    public String preAlarmGong;
    public String mainAlarmGong;
    // mechanics
    public boolean minuteRepeaterEnabled;
    public boolean chronoEnabled;
    public boolean countdownEnabled;
    // noise of the works, abrasion 0..9 of the hands
    public boolean noise;
    public int abrasion;
    // astronomy: gongs at sunrise, culmination, sunset, opposition
    public boolean astroEnabled;
    public String[] astroGongs = new String[4];
    // "latdeg,latmin,longdeg,longmin,timezone" and the daylight saving offset -1, 0, +1
    public String astroLocation;
    public int astroTimeSaving;

    private WatchEngine()
    {
        // reset() must run first, since restore() uses the factory values as fallbacks for keys
        // that are not stored.
        reset();
        restore();
    }

    /**
     * Factory settings.
     */
    public final void reset()
    {
        zoom = 7;
        shape = 0;
        nightView = true;
        dateView = true;
        glassView = true;
        powerSafeMode = true;
        carillonEnabled = true;
        nightSilence = true;
        tempo = 4;
        volume = 6;
        gongs[0] = "0,h,c...";
        gongs[1] = "15,1,..f.d...";
        gongs[2] = "30,2,..f.d...";
        gongs[3] = "45,3,..f.d...";
        // Slots 4 and 5 start empty.
        gongs[4] = "";
        gongs[5] = "";
        alarmEnabled = true;
        preAlarmGong = "f...";
        mainAlarmGong = "fvga....";
        minuteRepeaterEnabled = true;
        chronoEnabled = true;
        countdownEnabled = true;
        noise = true;
        abrasion = 3;
        astroEnabled = false;
        astroGongs[0] = "1,cdedefgag...";
        astroGongs[1] = "1,fgf...";
        astroGongs[2] = "1,fgfefedec...";
        astroGongs[3] = "";
        // Uses the first city's description, the same string form that start() passes to
        // SunPosition.loadLocation.
        astroLocation = SunPosition.getCities()[0].getDescription();
        astroTimeSaving = 0;
    }

    private void restore()
    {
        // A missing record keeps the value already in the field, which is the factory one here.
        zoom = PersistentStore.loadInt("view-zoom", zoom);
        shape = PersistentStore.loadInt("view-shape", shape);
        nightView = PersistentStore.loadBoolean("view-night", nightView);
        dateView = PersistentStore.loadBoolean("view-date", dateView);
        glassView = PersistentStore.loadBoolean("view-glass", glassView);
        powerSafeMode = PersistentStore.loadBoolean("view-powersafe-mode", powerSafeMode);
        carillonEnabled = PersistentStore.loadBoolean("carillon-enabled", carillonEnabled);
        nightSilence = PersistentStore.loadBoolean("carillon-night-silence", nightSilence);
        tempo = PersistentStore.loadInt("carillon-tempo", tempo);
        volume = PersistentStore.loadInt("carillon-volume", volume);
        for (int i = 0; i < gongs.length; i++)
        {
            gongs[i] = PersistentStore.loadStringOrDefault("carillon-gong-" + i, gongs[i]);
        }
        alarmEnabled = PersistentStore.loadBoolean("alarm-enabled", alarmEnabled);
        preAlarmGong = PersistentStore.loadStringOrDefault("alarm-pre-gong", preAlarmGong);
        mainAlarmGong = PersistentStore.loadStringOrDefault("alarm-main-gong", mainAlarmGong);
        minuteRepeaterEnabled = PersistentStore.loadBoolean("minute-repeater-enabled", minuteRepeaterEnabled);
        chronoEnabled = PersistentStore.loadBoolean("chrono-enabled", chronoEnabled);
        countdownEnabled = PersistentStore.loadBoolean("countdown-enabled", countdownEnabled);
        noise = PersistentStore.loadBoolean("mechanics-noise", noise);
        // The key is spelled "abraison" in both restore and save. Renaming it in either place
        // would drop values already stored.
        abrasion = PersistentStore.loadInt("mechanics-abraison", abrasion);
        astroEnabled = PersistentStore.loadBoolean("astro-enabled", astroEnabled);
        for (int i = 0; i < astroGongs.length; i++)
        {
            astroGongs[i] = PersistentStore.loadStringOrDefault("astro-gong-" + i, astroGongs[i]);
        }
        astroLocation = PersistentStore.loadStringOrDefault("astro-location", astroLocation);
        astroTimeSaving = PersistentStore.loadInt("astro-time-saving", astroTimeSaving);
    }

    /**
     * Stores every setting, then applies them.
     */
    public final void save()
    {
        // A single try covers every write. A failure skips the remaining writes and is only
        // printed, but start() still applies all in-memory values.
        try
        {
            PersistentStore.saveInt("view-zoom", zoom);
            PersistentStore.saveInt("view-shape", shape);
            PersistentStore.saveBoolean("view-night", nightView);
            PersistentStore.saveBoolean("view-date", dateView);
            PersistentStore.saveBoolean("view-glass", glassView);
            PersistentStore.saveBoolean("view-powersafe-mode", powerSafeMode);
            PersistentStore.saveBoolean("carillon-enabled", carillonEnabled);
            PersistentStore.saveBoolean("carillon-night-silence", nightSilence);
            PersistentStore.saveInt("carillon-tempo", tempo);
            PersistentStore.saveInt("carillon-volume", volume);
            for (int i = 0; i < gongs.length; i++)
            {
                PersistentStore.saveString("carillon-gong-" + i, gongs[i]);
            }
            PersistentStore.saveBoolean("alarm-enabled", alarmEnabled);
            PersistentStore.saveString("alarm-pre-gong", preAlarmGong);
            PersistentStore.saveString("alarm-main-gong", mainAlarmGong);
            PersistentStore.saveBoolean("minute-repeater-enabled", minuteRepeaterEnabled);
            PersistentStore.saveBoolean("chrono-enabled", chronoEnabled);
            PersistentStore.saveBoolean("countdown-enabled", countdownEnabled);
            PersistentStore.saveBoolean("mechanics-noise", noise);
            PersistentStore.saveInt("mechanics-abraison", abrasion);
            PersistentStore.saveBoolean("astro-enabled", astroEnabled);
            for (int i = 0; i < astroGongs.length; i++)
            {
                PersistentStore.saveString("astro-gong-" + i, astroGongs[i]);
            }
            PersistentStore.saveString("astro-location", astroLocation);
            PersistentStore.saveInt("astro-time-saving", astroTimeSaving);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        start();
    }

    /**
     * Applies the settings to the running face.
     */
    public final void start()
    {
        // WatchFaceBase.getInstance() must be set; a null face would fail on the next line.
        WatchFaceBase face = WatchFaceBase.getInstance();
        // Without a form, zoom, shape and abrasion stay in the fields and take effect on a later
        // start().
        if (face.getStore() != null && face.getStore().getForm() != null)
        {
            // Zoom 5 gives 0.9999, zoom 7 gives 1.1999 and zoom 3 gives 0.7999.
            face.getStore().getForm().setScale(1 + (zoom - 5.001f) / 10);
            face.getStore().getForm().setStretch(shape == 1);
            face.getStore().getForm().requestRedraw();
            // the abrasion picks the smoothing of the hands
            if (face.getStore().getForm().getStore() != null)
            {
                face.getStore().getForm().getStore().clearHand(abrasion);
            }
        }
        // the hub switches the noise of the chimes, the hands and the clock
        ListenerHub.getInstance().setEnabled(noise);
        // the sounds read the volume from Config
        Config.getInstance().volume = volume;
        if (face.getCarillon() != null)
        {
            // With the default tempo 4 the carillon gets 220; tempo 0 gives 440 and tempo 8 gives
            // 110.
            int[] delays = new int[]{ 440, 370, 311, 261, 220, 185, 155, 130, 110 };
            face.getCarillon().setTempo(delays[tempo]);
            face.getCarillon().setActive(carillonEnabled);
            face.getCarillon().setSilenced(nightSilence);
            for (int i = 0; i < gongs.length; i++)
            {
                // Each start builds a new Melody from the string for every slot, including empty
                // ones.
                face.getCarillon().scheduleMelody(i, new Melody(gongs[i]));
            }
        }
        if (face.getAstro() != null)
        {
            face.getAstro().setActive(astroEnabled);
            for (int i = 0; i < astroGongs.length; i++)
            {
                // the sun events' codes: -2000 rise, -3000 culmination, -4000 set, -5000 opposition
                face.getAstro().scheduleMelody(i, new Melody(-2000 - 1000 * i, astroGongs[i]));
            }
        }
        if (face.getAlarm() != null)
        {
            face.getAlarm().setArmed(alarmEnabled);
            // The pre-alarm gong becomes the snooze melody.
            face.getAlarm().setSnoozeMelody(new Melody(preAlarmGong));
            face.getAlarm().setRingMelody(new Melody(mainAlarmGong));
        }
        if (face.getMinuteRepeater() != null)
        {
            face.getMinuteRepeater().setActive(minuteRepeaterEnabled);
        }
        if (face.getChrono() != null)
        {
            face.getChrono().setEnabled(chronoEnabled);
        }
        if (face.getCountdown() != null)
        {
            face.getCountdown().setEnabled(countdownEnabled);
        }
        // The location and saving offset are pushed on every start, even to a face without an
        // astronomy part.
        SunPosition.loadLocation(astroLocation);
        SunPosition.setTimeZone(astroTimeSaving);
    }
}
