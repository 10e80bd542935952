/*
 * Maps message keys to English display text through one shared, lazily built instance. getInstance
 * creates the object on its first call, and the private constructor fills a Hashtable with fixed
 * key and text pairs: short labels, title keys ending in "Help", and numbered help paragraphs.
 * translate looks a key up in that table and, when the key is absent, hands it to the shared
 * LocalizedStrings instance, so for unknown keys the result comes from that class. TimePage, for
 * example, passes "enableChrono" and "enableCountdown" here to label its switches.
 */
package ch.oli4.mobile.waotch.ui;

import java.util.Hashtable;

/**
 * Process-wide lookup from message keys to English display text. Pages and labels pass keys here,
 * not literal text.
 */
final class Translations
{

    /**
     * Key to text map. It is filled once in the constructor and only read afterwards.
     */
    private Hashtable strings;
    /**
     * Stays null until the first getInstance call. After that it holds the single table, and
     * nothing in this class sets it back to null.
     */
    private static Translations instance = null;

    /**
     * Returns the shared instance. The first call builds the table and later calls reuse it.
     */
    public static Translations getInstance()
    {
        // On the first call instance is null, so the constructor runs and fills every entry. Any
        // later call skips this branch and returns the same object, so the table is built at most
        // once per process unless two first calls overlap.
        if ( instance == null )
            instance = new Translations();
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the table.
     */
    private Translations()
    {
        // Keys and values are all non-null Strings. Hashtable accepts neither a null key nor a
        // null value.
        strings = new Hashtable();

        // Keys are kept roughly alphabetical. A key the UI asks for that has no entry here is not
        // an error, because translate then shows the key itself.
        strings.put( "about", "About" );
        // The help paragraph mechanicsHelpParagraph2 quotes this label as 'Abraison', so a change
        // to this text should also be made there.
        strings.put( "abraison", "Abraison" );
        strings.put( "activable", "Activable" );
        strings.put( "activate", "Activate" );
        strings.put( "activated", "Activated" );
        strings.put( "activatedForDebugging", "Activated for Debugging" );
        // The activation topic uses the title key activationHelp and the paragraph keys
        // activationHelpParagraph1 to 3, all with the same prefix.
        strings.put( "activation", "Activation" );
        strings.put( "activationFailed", "Activation failed" );
        strings.put( "activationHelp", "Activation Help" );
        // Each paragraph is shown by its own HelpLabel. Text ending in "..." carries on in the
        // next paragraph of the same topic, so these paragraphs are meant to be read in order.
        strings.put( "activationHelpParagraph1",
            "non-activated clock quits after 15 minutes of runtime. activate your waotch at www.vendor.example/waotch. to do so, read out your 'MIDlet Key', acquire your waotch... " );
        // This paragraph quotes the labels 'Activation Key', 'State', 'Not yet activated' and
        // 'Activated'. Three of these are the texts of the keys activationKey, notYetActivated and
        // activated below, so renaming those labels leaves this text out of step.
        strings.put( "activationHelpParagraph2",
            "...and enter the 'Activation Key' received by e-mail. then the 'State' of the clock changes from 'Not yet activated' to 'Activated'. " );
        // This closing paragraph has no trailing "...", which marks the end of the activation
        // topic.
        strings.put( "activationHelpParagraph3",
            "activation is valid for one waotch installation only. the activation gets lost, when uninstalling a waotch. do not reinstall waotch after launching the activation process. " );
        // The label text is quoted word for word by activationHelpParagraph2.
        strings.put( "activationKey", "Activation Key" );
        strings.put( "alarm", "Alarm" );
        strings.put( "alarmHelp", "Alarm Help" );
        strings.put( "alarmHelpParagraph1",
            "this clock has an alarm: after double-clicking the fire button, the hands move to show the the alarm time. now the alarm time is editable, using the left/right or up/down buttons. reset to current time by double-clicking the fire button. " );
        // The alarm paragraphs run 1, 3, 4 and on up to 8, and there is no alarmHelpParagraph2
        // entry. A lookup of that key misses this table, so translate passes it on to
        // LocalizedStrings.
        strings.put( "alarmHelpParagraph3",
            "after a short pause or when single-clicking the fire button, the hands move to show the alarm state. hands down means disabled..." );
        // This paragraph opens with "..." because it finishes the sentence that
        // alarmHelpParagraph3 leaves open.
        strings.put( "alarmHelpParagraph4",
            "...hands up means enabled. now the state is  editable, using the left/right or up/down buttons. " );
        strings.put( "alarmHelpParagraph5",
            "after a short pause or when single-clicking the fire button, the hands move to show the current time again. the editing cycle is terminated. " );
        strings.put( "alarmHelpParagraph6",
            "on alarm time, the hands rotate like crazy, and the gongs are looping. to clear a ringing alarm, press the fire button. " );
        // 'Enable' here is the text of the "enable" key, which the carillon, astronomy and minute
        // repeater help also quote.
        strings.put( "alarmHelpParagraph7",
            "'Enable' allows to enable/disable the alarm. when disabled, no alarm is active or editable. " );
        // This text and astronomyHelpParagraph6 refer to the gong syntax in
        // carillonHelpParagraph5. Keep them in step when that syntax changes.
        strings.put( "alarmHelpParagraph8",
            "the alarm melody is editable in 'Pre-Alarm', and 'Main-Alarm'. the syntax is the same as the gongs in the Carillon menu, except 'minute of hour' and 'loop count' are ignored. alarms start progressively with a pre-alarm phase, followed by the main alarm. " );
        strings.put( "astronomy", "Astronomy" );
        strings.put( "astronomyHelp", "Astronomy Help" );
        strings.put( "astronomyHelpParagraph1",
            "this clock supports astronomy features. 'Enable' allows to enable/disable the astronomy gongs. these gongs are played on your location's real astronomical events. " );
        // Paragraphs 2 to 5 each name one event label in quotes. These match the texts of sunRise,
        // sunCulmination, sunSet and sunOpposition below, and paragraph 5 also quotes the "gong"
        // label.
        strings.put( "astronomyHelpParagraph2",
            "a limited set of astronomy gongs is supported, starting with 'Sun Rise', which plays when the sun rises in the morning." );
        strings.put( "astronomyHelpParagraph3",
            "another astronomical event is the 'Sun Culmination', which plays in the middle of the day, when the sun stays at the highest position to the horizon." );
        strings.put( "astronomyHelpParagraph4",
            "another astronomical event is the 'Sun Set', which plays when the sun is going down in the evening." );
        strings.put( "astronomyHelpParagraph5",
            "Finally the 'Sun Opposition' plays in the middle of the night, when the sun stays at the lowest position below the horizon. If you don't want to wake up every night, just let this 'Gong' empty. " );
        strings.put( "astronomyHelpParagraph6",
            "the syntax of the gongs is the same as the gongs in the Carillon menu, except 'minute of hour' is ignored. all these astronomical events have a time accuracy of about 5 minutes. " );
        // The location format names five comma-separated numbers: latitude degree, latitude
        // minute, longitude degree, longitude minute and the GMT offset. The text only describes
        // this format and does not check it. 'Location' and 'City' are the texts of the location
        // and city keys.
        strings.put( "astronomyHelpParagraph7",
            "your 'Location' must be entered for correct working of these astronomy events. format: <latitude degree>, <latitude minute>, <longitude degree>, <longitude minute>, <timezone gmt+>. positive for north respective east, negative for south respective west. 'City' allows to chose one of the predefined location world cities. this is a short cut,  it avoids you to find out your location. " );
        strings.put( "back", "Back" );
        strings.put( "cancel", "Cancel" );
        strings.put( "carillon", "Carillon" );
        strings.put( "carillonHelp", "Carillon Help" );
        strings.put( "carillonHelpParagraph1",
            "carillon bell settings of the clock. 'Enable' allows to enable or disable the carillon. " );
        // 'Night Silence' matches the nightSilence label. The nightly hours it describes are the
        // same sunset to sunrise span that viewHelpParagraph3 uses for Night View.
        strings.put( "carillonHelpParagraph2",
            "when 'Night Silence' is set, no gong is played during the nightly hours (between your location's sun set and sun rise). " );
        // 'Tempo' and, in the next paragraph, 'Volume' quote the texts of the tempo and volume
        // keys.
        strings.put( "carillonHelpParagraph3",
            "'Tempo' allows to adjust the hit frequence of all gongs, including the ones of alarm, minute-repeater, astronomy... etc. The greater the faster. " );
        strings.put( "carillonHelpParagraph4",
            "'Volume' allows to adjust the audio volume of all waotch sounds. The greater the louder. " );
        // Describes the gong format typed into the carillon gong fields. The alarm and astronomy
        // help texts point back to this description.
        strings.put( "carillonHelpParagraph5",
            "several gongs may be configured individually. format: <hour of day>, <minute of hour>, <loop count>, <melody> where the hour of day defines the hour when the gong plays (skip this when playing on each hour), where the minute of hour defines the minute when the gong plays, where loop count defines the number of times the gong melody is played or \'h\' for playing 'current hour times', and where the melody is a character sequence of the tones c, d, e, f, g, a, h or \'.\' for pause." );
        strings.put( "carillonHelpParagraph6",
            "'Play' allows to pre-hear the gongs, and 'Melody' allows to chose a predefined melody. " );
        strings.put( "chrono", "Chrono" );
        strings.put( "chronoHelp", "Chrono Help" );
        // This quotes the checkbox label built by TimePage from enableChrono. TimePage shows these
        // chrono paragraphs only when the chrono is ready.
        strings.put( "chronoHelpParagraph1",
            "'Enable Chrono' allows to enable or disable the chrono. " );
        // Each mode is started by its own click count: quadruple for the chrono, triple for the
        // countdown and quintuple for the minute repeater. Changing one of these texts should keep
        // the counts distinct.
        strings.put( "chronoHelpParagraph2",
            "this clock has a chrono meter. quadruple-click the fire button, and the chrono mode starts. the long hand shows the seconds, 60 per round. the short hand shows the minutes, 60 per round. when halted or hold, the second-hand shows the fraction of second, 1 second per round.  " );
        // In a Java string, \' yields the same single quote character as ', so 'fire' and \'fire\'
        // display alike.
        strings.put( "chronoHelpParagraph3",
            "click \'fire\' button to start and stop, \'up\' button to reset, and \'down\' button to hold/continue the chrono.  double-click the \'fire\' button again to quit the chrono mode. the chrono continues running in background when leaving chrono view. " );
        // Countdown help has no title key of its own. These paragraphs are shown by TimePage only
        // when the countdown is available.
        strings.put( "countdownHelpParagraph1",
            "'Enable Countdown' allows to enable or disable the countdown. " );
        strings.put( "countdownHelpParagraph2",
            "this clock has a countdown meter. triple-click the fire button, and the countdown mode starts. the long hand shows the seconds, 60 per round. the short hand shows the minutes, 60 per round. " );
        strings.put( "countdownHelpParagraph3",
            "click \'fire\' button to start and stop, \'up\' and \'down\' button to edit the countdown time.  double-click the \'fire\' button again to quit the countdown mode. " );
        // This entry sits after the countdown keys, out of alphabetical order. Hashtable keeps no
        // order, so the position has no effect on lookups.
        strings.put( "city", "City" );
        strings.put( "config", "Config" );
        strings.put( "dateView", "Date View" );
        strings.put( "daylightSavingTime", "Daylight Saving Time" );
        strings.put( "demo", "Demo" );
        // The embedded "\n" splits the message over two lines.
        strings.put( "demoTimeExpiredWaotchWillShutDown",
            "Demo time expired! \nwaotch will shut down." );
        strings.put( "deployment", "Deployment" );
        // The key includes the question mark, so lookups must include it too.
        strings.put( "doYouReallyWantToResetAllSettings?",
            "Do you really want to reset all settings?" );
        strings.put( "enable", "Enable" );
        strings.put( "enableChrono", "Enable Chrono" );
        strings.put( "enableCountdown", "Enable Countdown" );
        strings.put( "factoryReset", "Factory Reset" );
        strings.put( "full", "Full" );
        strings.put( "glassView", "Glass View" );
        strings.put( "gong", "Gong" );
        strings.put( "gongs", "Gongs" );
        strings.put( "help", "Help" );
        strings.put( "helpOnOff", "Help On/Off" );
        strings.put( "location", "Location" );
        // 'Main-Alarm' and 'Pre-Alarm' are quoted in alarmHelpParagraph8, which names them as the
        // two editable alarm melodies.
        strings.put( "mainAlarm", "Main-Alarm" );
        strings.put( "mechanics", "Mechanics" );
        strings.put( "mechanicsHelp", "Mechanics Help" );
        strings.put( "mechanicsHelpParagraph1",
            "when 'Noise' is enabled, optional mechanical noise is audible on some clock models, when the clock is displaying only. " );
        strings.put( "mechanicsHelpParagraph2",
            "mechanical imperfections like oscillations, friction or play are configurable with the 'Abraison' level. the higher the abraison, the bigger the mechanical imperfections.  " );
        strings.put( "melodies", "Melodies" );
        strings.put( "menu", "Menu" );
        // activationHelpParagraph1 tells the user to read out this 'MIDlet Key' label.
        strings.put( "midletKey", "MIDlet Key" );
        strings.put( "minuteRepeater", "Minute Repeater" );
        strings.put( "minuteRepeaterHelp", "Minute Repeater Help" );
        strings.put( "minuteRepeaterHelpParagraph1",
            "'Enable' allows to enable or disable the minute repeater. " );
        strings.put( "minuteRepeaterHelpParagraph2",
            "this clock has a classical minute repeater. quintuple-click the fire button, and the minute repeater starts playing. the current time is signaled in an acoustic way. for each hour a \'dong\', for each quarter of an hour a \'ding-dong\', for each minute a \'ding\'.  " );
        strings.put( "model", "Model" );
        strings.put( "nightSilence", "Night Silence" );
        strings.put( "nightView", "Night View" );
        strings.put( "noise", "Noise" );
        // activationHelpParagraph2 names this state text as the one that changes to 'Activated'.
        strings.put( "notYetActivated", "Not yet activated" );
        strings.put( "oval", "Oval" );
        strings.put( "ok", "Ok" );
        strings.put( "play", "Play" );
        // viewHelpParagraph6 quotes this label text as 'Powersafe Mode'. Keep both in step.
        strings.put( "powerSafeMode", "Powersafe Mode" );
        strings.put( "preAlarm", "Pre-Alarm" );
        strings.put( "product", "Product" );
        strings.put( "repeater", "Repeater" );
        strings.put( "round", "Round" );
        strings.put( "shape", "Shape" );
        strings.put( "status", "Status" );
        // These four keys are listed in the order the events happen during a day, not
        // alphabetically. The astronomy paragraphs 2 to 5 follow the same order.
        strings.put( "sunRise", "Sun Rise" );
        strings.put( "sunCulmination", "Sun Culmination" );
        strings.put( "sunSet", "Sun Set" );
        strings.put( "sunOpposition", "Sun Opposition" );
        strings.put( "tempo", "Tempo" );
        strings.put( "time", "Time" );
        strings.put( "vendor", "Vendor" );
        strings.put( "version", "Version" );
        strings.put( "view", "View" );
        strings.put( "viewHelp", "View Help" );
        // The 0..9 Zoom range, with 5 meaning screen size, is only stated in this text. No check
        // here enforces it.
        strings.put( "viewHelpParagraph1",
            "visual settings of the clock. the clock size is scalable using the \'Zoom\' factor in the range of 0..9, 5 for screen size, lower for smaller, and greater for bigger clock face. " );
        strings.put( "viewHelpParagraph2",
            "\'Shape\' allows to set the clock face oval or round. oval depends on the aspect ratio of the screen. " );
        strings.put( "viewHelpParagraph3",
            "when optional 'Night View' is enabled, the face shows a different appearance during nightly hours (between sun set and sun rise), compared to daily hours (between sun rise and sun set). " );
        // The text's own example: on the 25th the hands go first to two o'clock and then to five
        // o'clock. Because zero is shown at ten o'clock, the 10th moves to one and then to ten.
        strings.put( "viewHelpParagraph4",
            "when optional 'Date View' is enabled, single click the fire button, and the clock shows the date (day of month) with the help of its hands, showing sequentially one or two digits, travelling to the corresponding hour. e.g. on 25th, the hands move first to the two, then to the five. the digit zero is represented at ten o'clock. " );
        strings.put( "viewHelpParagraph5",
            "for better face visibility, the optional glass reflection may be hidden, when disabling \'Glass View\'.  " );
        strings.put( "viewHelpParagraph6",
            "allows to enable/disable the power safe mode. when enabled, waotch switches of the screen processing after a few minutes. Attention! when 'Powersafe Mode' is disabled, waotch consumes much more power, this has a negative impact on the autonomy of the device. " );
        strings.put( "volume", "Volume" );
        // This is the only entry whose text starts with the lowercase product name. The other
        // label texts start with a capital.
        strings.put( "waotchConfiguration", "waotch Configuration" );
        strings.put( "zoom", "Zoom" );
    }

    /**
     * Returns the text for key s, or s itself when there is no entry. This lets plain text pass
     * through unchanged. A null s throws NullPointerException, because Hashtable rejects null
     * keys.
     */
    public final String translate( String s )
    {
        // The constructor puts only String values into the table, so the cast holds for any key
        // found here. Example: translate("zoom") returns "Zoom". translate("alarmHelpParagraph2")
        // finds no entry and returns whatever LocalizedStrings.getInstance().translate gives back
        // for that key.
        if ( strings.containsKey( s ) )
            return ( String ) strings.get( s );
        else
            return LocalizedStrings.getInstance().translate( s );
    }

}
