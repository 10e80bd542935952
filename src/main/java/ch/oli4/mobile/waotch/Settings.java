package ch.oli4.mobile.waotch;

import java.util.Calendar;

import ch.oli4.mobile.license.PersistentStore;
import ch.oli4.mobile.waotch.audio.Alarm;
import ch.oli4.mobile.waotch.audio.ChimeRegistry;
import ch.oli4.mobile.waotch.audio.Melody;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.SunPosition;
import ch.oli4.mobile.waotch.ui.ClockFaceGrob;

/**
 * The settings of the running face, kept in the record store and read on first use. The pages
 * change the fields and call save(), which stores them and applies them to the face, its chimes and
 * its alarm.
 */
public final class Settings {

    private static Settings instance = null;

    public static Settings getInstance() {
        if (instance == null) instance = new Settings();
        return instance;
    }

    private Settings() {
        resetToDefaults();
        restore();
    }

    // view
    public int zoom;
    public int shapeIndex;
    public boolean nightView;
    public boolean dateView;
    public boolean glassView;
    public boolean powerSafeMode;
    /** The glass reflection is painted while set; apply() copies glassView into it. */
    public boolean showOverlay;

    // carillon
    public boolean carillonEnabled;
    public boolean nightSilence;
    public int nightSilenceBegin;
    public int nightSilenceEnd;
    public int carillonTempo;
    /** 0..8, as Config.volume, under the same record key. */
    public int carillonVolume;
    public String[] gongs = new String[6];

    // alarm
    public boolean alarmEnabled;
    public String preAlarmGong;
    public String mainAlarmGong;
    /** The alarm set with the hands; save() reads it from the face. */
    public int alarmHour;
    public int alarmMinute;
    public boolean alarmActive;
    /** The stored alarm is set on the first start only; later the hands keep it. */
    private boolean alarmRestored = false;

    // mechanics
    public boolean minuteRepeaterEnabled;
    public boolean chronoEnabled;
    public boolean countdownEnabled;
    public int abrasion;
    public boolean noiseEnabled;

    // astronomy
    public boolean astronomyEnabled;
    public String[] astronomyGongs = new String[4];
    public String location;
    public int daylightSavingTime;

    public final void resetToDefaults() {
        zoom = 7;
        shapeIndex = 0;
        nightView = true;
        dateView = true;
        glassView = true;
        powerSafeMode = true;

        carillonEnabled = true;
        nightSilence = true;
        nightSilenceBegin = 22;
        nightSilenceEnd = 8;
        carillonTempo = 4;
        carillonVolume = 6;
        gongs[0] = "0,h,c...";
        gongs[1] = "15,1,..f.d...";
        gongs[2] = "30,2,..f.d...";
        gongs[3] = "45,3,..f.d...";
        gongs[4] = "";
        gongs[5] = "";

        alarmEnabled = true;
        preAlarmGong = "f...";
        mainAlarmGong = "fvga....";
        alarmHour = 8;
        alarmMinute = 15;
        alarmActive = false;
        // the running alarm takes the defaults too, so that a save does not store the old one
        setAlarm(getAlarm());

        minuteRepeaterEnabled = true;
        chronoEnabled = true;
        countdownEnabled = true;
        abrasion = 3;
        noiseEnabled = true;

        astronomyEnabled = false;
        astronomyGongs[0] = "1,cdedefgag...";
        astronomyGongs[1] = "1,fgf...";
        astronomyGongs[2] = "1,fgfefedec...";
        astronomyGongs[3] = "";
        location = SunPosition.getCities()[0].getDescription();
        daylightSavingTime = 0;
    }

    /**
     * Applies the settings to the face just built.
     */
    public final void start() {
        apply();
    }

    /**
     * Loads the stored settings (the defaults where none are stored).
     */
    private void restore() {
        zoom = PersistentStore.loadInt("view-zoom", zoom);
        shapeIndex = PersistentStore.loadInt("view-shape", shapeIndex);
        nightView = PersistentStore.loadBoolean("view-night", nightView);
        dateView = PersistentStore.loadBoolean("view-date", dateView);
        glassView = PersistentStore.loadBoolean("view-glass", glassView);
        powerSafeMode = PersistentStore.loadBoolean("view-powersafe-mode", powerSafeMode);
        carillonEnabled = PersistentStore.loadBoolean("carillon-enabled", carillonEnabled);
        nightSilence = PersistentStore.loadBoolean("carillon-night-silence", nightSilence);
        nightSilenceBegin = PersistentStore.loadInt("carillon-night-silence-begin", nightSilenceBegin);
        nightSilenceEnd = PersistentStore.loadInt("carillon-night-silence-end", nightSilenceEnd);
        carillonTempo = PersistentStore.loadInt("carillon-tempo", carillonTempo);
        carillonVolume = PersistentStore.loadInt("carillon-volume", carillonVolume);
        for (int i = 0; i < gongs.length; i++) gongs[i] = PersistentStore.loadStringOrDefault("carillon-gong-" + i, gongs[i]);
        alarmEnabled = PersistentStore.loadBoolean("alarm-enabled", alarmEnabled);
        preAlarmGong = PersistentStore.loadStringOrDefault("alarm-pre-gong", preAlarmGong);
        mainAlarmGong = PersistentStore.loadStringOrDefault("alarm-main-gong", mainAlarmGong);
        alarmHour = PersistentStore.loadInt("alarm-hour", alarmHour);
        alarmMinute = PersistentStore.loadInt("alarm-minute", alarmMinute);
        alarmActive = PersistentStore.loadBoolean("alarm-loaded", alarmActive);
        minuteRepeaterEnabled = PersistentStore.loadBoolean("minute-repeater-enabled", minuteRepeaterEnabled);
        chronoEnabled = PersistentStore.loadBoolean("chrono-enabled", chronoEnabled);
        countdownEnabled = PersistentStore.loadBoolean("countdown-enabled", countdownEnabled);
        abrasion = PersistentStore.loadInt("mechanics-abraison", abrasion);
        noiseEnabled = PersistentStore.loadBoolean("mechanics-noise", noiseEnabled);
        astronomyEnabled = PersistentStore.loadBoolean("astro-enabled", astronomyEnabled);
        for (int i = 0; i < astronomyGongs.length; i++) astronomyGongs[i] = PersistentStore.loadStringOrDefault("astro-gong-" + i, astronomyGongs[i]);
        location = PersistentStore.loadStringOrDefault("astro-location", location);
        daylightSavingTime = PersistentStore.loadInt("astro-time-saving", daylightSavingTime);
    }

    /**
     * Stores every setting, then applies them.
     */
    public final void save() {
        Alarm alarm = getAlarm();
        if (alarm != null) {
            alarmHour = alarm.getHour();
            alarmMinute = alarm.getMinute();
            alarmActive = alarm.isActive();
        }
        try {
            PersistentStore.saveInt("view-zoom", zoom);
            PersistentStore.saveInt("view-shape", shapeIndex);
            PersistentStore.saveBoolean("view-night", nightView);
            PersistentStore.saveBoolean("view-date", dateView);
            PersistentStore.saveBoolean("view-glass", glassView);
            PersistentStore.saveBoolean("view-powersafe-mode", powerSafeMode);
            PersistentStore.saveBoolean("carillon-enabled", carillonEnabled);
            PersistentStore.saveBoolean("carillon-night-silence", nightSilence);
            PersistentStore.saveInt("carillon-night-silence-begin", nightSilenceBegin);
            PersistentStore.saveInt("carillon-night-silence-end", nightSilenceEnd);
            PersistentStore.saveInt("carillon-tempo", carillonTempo);
            PersistentStore.saveInt("carillon-volume", carillonVolume);
            for (int i = 0; i < gongs.length; i++) PersistentStore.saveString("carillon-gong-" + i, gongs[i]);
            PersistentStore.saveBoolean("alarm-enabled", alarmEnabled);
            PersistentStore.saveString("alarm-pre-gong", preAlarmGong);
            PersistentStore.saveString("alarm-main-gong", mainAlarmGong);
            PersistentStore.saveInt("alarm-hour", alarmHour);
            PersistentStore.saveInt("alarm-minute", alarmMinute);
            PersistentStore.saveBoolean("alarm-loaded", alarmActive);
            PersistentStore.saveBoolean("minute-repeater-enabled", minuteRepeaterEnabled);
            PersistentStore.saveBoolean("chrono-enabled", chronoEnabled);
            PersistentStore.saveBoolean("countdown-enabled", countdownEnabled);
            PersistentStore.saveInt("mechanics-abraison", abrasion);
            PersistentStore.saveBoolean("mechanics-noise", noiseEnabled);
            PersistentStore.saveBoolean("astro-enabled", astronomyEnabled);
            for (int i = 0; i < astronomyGongs.length; i++) PersistentStore.saveString("astro-gong-" + i, astronomyGongs[i]);
            PersistentStore.saveString("astro-location", location);
            PersistentStore.saveInt("astro-time-saving", daylightSavingTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apply();
    }

    /**
     * Pushes the settings to the running face, as far as it has the matching parts; a face that is
     * not a ClockFace gets them through WatchRuntime.
     */
    public final void apply() {
        // The hand controller's date view (one click) reads it from Config on every face.
        Config.getInstance().date = dateView;
        ClockFace face = (ClockFace) WaotchApp.getInstance();
        if (face == null) {
            WatchRuntime.instance().applySettings();
            return;
        }

        restoreAlarm();
        showOverlay = glassView;
        // The sounds read the volume from Config.
        Config.getInstance().volume = carillonVolume;
        if (face.getScreen() != null && face.getScreen().getPendingDisplayable() != null) {
            ClockFaceGrob grob = face.getScreen().getPendingDisplayable();
            grob.setRound(shapeIndex == 1);
            // zoom 5 gives about 1.0, zoom 7 gives 1.2
            grob.setScale(1f + (zoom - 5.001f) / 10f);
            grob.setPaused(nightView);
            grob.requestRedraw();
        }

        if (face.hasHourlyChime()) {
            int[] delays = new int[]{ 440, 370, 311, 261, 220, 185, 155, 130, 110 };
            face.getHourlyChime().setTempo(delays[carillonTempo]);
            face.getHourlyChime().setActive(carillonEnabled);
            face.getHourlyChime().setQuiet(nightSilence);
            for (int i = 0; i < gongs.length; i++) face.getHourlyChime().setMelodyAt(i, new Melody(gongs[i]));
        }

        if (face.hasAlarmClock()) {
            face.getAlarmClock().setArmed(alarmEnabled);
            face.getAlarmClock().setPreRingMelody(new Melody(preAlarmGong));
            face.getAlarmClock().setRingMelody(new Melody(mainAlarmGong));
        }

        if (face.hasTimeAnnouncer()) face.getTimeAnnouncer().setActive(minuteRepeaterEnabled);
        if (face.hasStopwatch()) face.getStopwatch().setActive(chronoEnabled);
        if (face.hasCountdownClock()) face.getCountdownClock().setActive(countdownEnabled);
        ChimeRegistry.getInstance().setEnabled(noiseEnabled);

        if (face.hasSunEventChime()) {
            face.getSunEventChime().setActive(astronomyEnabled);
            for (int i = 0; i < astronomyGongs.length; i++) face.getSunEventChime().setMelodyAt(i, new Melody(-2000 - i * 1000, astronomyGongs[i]));
        }
        SunPosition.loadLocation(location);
        SunPosition.setTimeZone(daylightSavingTime);
    }

    /**
     * Sets the running alarm to the stored one, on the first start only.
     */
    public final void restoreAlarm() {
        if (!alarmRestored) setAlarm(getAlarm());
        alarmRestored = true;
    }

    private void setAlarm(Alarm alarm) {
        if (alarm == null) return;
        alarm.setHour(alarmHour);
        alarm.setMinute(alarmMinute);
        alarm.setActive(alarmActive);
    }

    /**
     * The alarm set with the hands: the alarm of a face built on WatchFace, the alarm clock of a
     * ClockFace; null on a face without one.
     */
    private static Alarm getAlarm() {
        WatchFace watch = WatchFace.getInstance();
        if (watch != null) return watch.hasAlarm() ? watch.getAlarm() : null;
        ClockFace face = (ClockFace) WaotchApp.getInstance();
        return face != null && face.hasAlarmClock() ? face.getAlarmClock() : null;
    }

    /**
     * Inside the night silence hours (begin inclusive, end exclusive, across midnight when begin is
     * later than end) the carillon is off. The clock screens ask before the carillon hears the
     * minute.
     */
    public final boolean isSilent(Clock clock) {
        int hour = clock.getCalendar().get(Calendar.HOUR_OF_DAY);
        return nightSilence && (nightSilenceBegin <= nightSilenceEnd ? hour >= nightSilenceBegin && hour < nightSilenceEnd
                : hour >= nightSilenceBegin || hour < nightSilenceEnd);
    }
}
