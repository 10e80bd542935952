/*
 * Maps string keys to English display text in one shared instance that is created on first use.
 * The constructor fills a Hashtable once, and translate looks a key up and falls back to the key
 * itself. The menus in this package call getInstance().translate(key) at each use instead of
 * holding the text, so every label goes through the same table. A misspelled key therefore does
 * not fail; it appears on screen as the raw key.
 */
package ch.oli4.mobile.waotch.ui;

import java.util.Hashtable;

/**
 * <p>
 * Holds (language dependent) strings. For easy translation, the strings used in the application are gathered in this single class.
 * </p>
 * <p>
 * In this default implementation all strings are English, which is hardcoded, and thus is the default language.
 * </p>
 */
final class LocalizedStrings {

	/**
	 * Stays null until the first getInstance call and is never reset afterwards.
	 */
	private static LocalizedStrings instance = null;

	/**
	 * A raw Hashtable, so get returns Object and translate casts it to String; the cast holds
	 * because only String values are put in the constructor.
	 */
	private Hashtable strings = new Hashtable();

	/**
	 * Private, so code in other classes can reach the table only through getInstance.
	 */
	private LocalizedStrings() {
		super();

		// Every key passed to translate, HelpLabel or IconHeader elsewhere must appear here exactly,
		// or the raw key is shown instead. Hashtable rejects null keys and values with
		// NullPointerException, and a repeated key silently replaces the earlier text.
		strings.put("about", "About");
		// The key and text are spelled "abraison", and mechanicsHelpParagraph2 quotes the same
		// 'Abraison' spelling, so the label and its help text must be changed together.
		strings.put("abraison", "Abraison");
		strings.put("activable", "Activable");
		strings.put("activate", "Activate");
		strings.put("activated", "Activated");
		// ActivationMenu shows this text when isFullyActivated holds, ahead of the plain
		// "activated" text.
		strings.put("activatedForDebugging", "Activated for Debugging");
		strings.put("activation", "Activation");
		// Title of the ActivationMenu failure dialog, which adds the exception text beneath it.
		strings.put("activationFailed", "Activation failed");
		strings.put("activationHelp", "Activation Help");
		// The text runs on into activationHelpParagraph2 through the trailing and leading "...";
		// ActivationMenu places the two paragraphs before and after the MIDlet key field, and the
		// quoted 'MIDlet Key' and 'Activation Key' match the texts of the midletKey and
		// activationKey entries.
		strings.put("activationHelpParagraph1", "non-activated clock quits after 15 minutes of runtime. activate your waotch at www.vendor.example/waotch. to do so, read out your 'MIDlet Key', acquire your waotch... ");
		strings.put("activationHelpParagraph2", "...and enter the 'Activation Key' received by e-mail. then the 'State' of the clock changes from 'Not yet activated' to 'Activated'. ");
		strings.put("activationHelpParagraph3", "activation is valid for one waotch installation only. the activation gets lost, when uninstalling a waotch. do not reinstall waotch after launching the activation process. ");
		strings.put("activationKey", "Activation Key");
		strings.put("activationSuccess", "Activation Success");
		strings.put("alarm", "Alarm");
		strings.put("alarmHelp", "Alarm Help");
		strings.put("alarmHelpParagraph1", "this clock has an alarm: after double-clicking the fire button, the hands move to show the the alarm time. now the alarm time is editable, using the left/right or up/down buttons. reset to current time by double-clicking the fire button. ");
		strings.put("alarmHelpParagraph3", "after a short pause or when single-clicking the fire button, the hands move to show the alarm state. hands down means disabled...");
		strings.put("alarmHelpParagraph4", "...hands up means enabled. now the state is  editable, using the left/right or up/down buttons. ");
		strings.put("alarmHelpParagraph5", "after a short pause or when single-clicking the fire button, the hands move to show the current time again. the editing cycle is terminated. ");
		strings.put("alarmHelpParagraph6", "on alarm time, the hands rotate like crazy, and the gongs are looping. to clear a ringing alarm, press the fire button. ");
		strings.put("alarmHelpParagraph7", "'Enable' allows to enable/disable the alarm. when disabled, no alarm is active or editable. ");
		// Refers to the gong syntax of the Carillon menu, which carillonHelpParagraph5 describes,
		// so a change to that format needs both texts updated.
		strings.put("alarmHelpParagraph8", "the alarm melody is editable in 'Pre-Alarm', and 'Main-Alarm'. the syntax is the same as the gongs in the Carillon menu, except 'minute of hour' and 'loop count' are ignored. alarms start progressively with a pre-alarm phase, followed by the main alarm. ");
		strings.put("astronomy", "Astronomy");
		strings.put("astronomyHelp", "Astronomy Help");
		strings.put("astronomyHelpParagraph1", "this clock supports astronomy features. 'Enable' allows to enable/disable the astronomy gongs. these gongs are played on your location's real astronomical events. ");
		strings.put("astronomyHelpParagraph2", "a limited set of astronomy gongs is supported, starting with 'Sun Rise', which plays when the sun rises in the morning.");
		strings.put("astronomyHelpParagraph3", "another astronomical event is the 'Sun Culmination', which plays in the middle of the day, when the sun stays at the highest position to the horizon.");
		strings.put("astronomyHelpParagraph4", "another astronomical event is the 'Sun Set', which plays when the sun is going down in the evening.");
		strings.put("astronomyHelpParagraph5", "Finally the 'Sun Opposition' plays in the middle of the night, when the sun stays at the lowest position below the horizon. If you don't want to wake up every night, just let this 'Gong' empty. ");
		strings.put("astronomyHelpParagraph6", "the syntax of the gongs is the same as the gongs in the Carillon menu, except 'minute of hour' is ignored. all these astronomical events have a time accuracy of about 5 minutes. ");
		// The format listed here matches the bracketed hint that AstronomyMenu appends to the
		// translated "location" heading, in the order latdeg, latmin, longdeg, longmin, timezone.
		strings.put("astronomyHelpParagraph7", "your 'Location' must be entered for correct working of these astronomy events. format: <latitude degree>, <latitude minute>, <longitude degree>, <longitude minute>, <timezone gmt+>. positive for north respective east, negative for south respective west. 'City' allows to chose one of the predefined location world cities. this is a short cut,  it avoids you to find out your location. ");
		strings.put("back", "Back");
		strings.put("cancel", "Cancel");
		strings.put("carillon", "Carillon");
		strings.put("carillonHelp", "Carillon Help");
		strings.put("carillonHelpParagraph1", "carillon bell settings of the clock. 'Enable' allows to enable or disable the carillon. ");
		strings.put("carillonHelpParagraph2", "when 'Night Silence' is set, no gong is played during the nightly hours (configurable below). ");
		// Describes the text a user types into each gong slot: for example "7,30,h,cde" would name
		// hour 7, minute 30, a loop count of the current hour and the melody c, d, e.
		strings.put("carillonHelpParagraph5", "several gongs may be configured individually. format: <hour of day>, <minute of hour>, <loop count>, <melody> where the hour of day defines the hour when the gong plays (skip this when playing on each hour), where the minute of hour defines the minute when the gong plays, where loop count defines the number of times the gong melody is played or 'h' for playing 'current hour times', and where the melody is a character sequence of the tones c, d, e, f, g, a, h or '.' for pause.");
		strings.put("carillonHelpParagraph6", "'Play' allows to pre-hear the gongs, and 'Melody' allows to chose a predefined melody. ");
		// CarillonMenu shows this text just before the begin and end spinners, which both accept
		// whole hours from 0 to 23.
		strings.put("carillonHelpParagraph7", "During the night silence hours the carillon is disabled. Night silence is defined between'Night Silence Begin' and 'Night Silence End'.");
		strings.put("chrono", "Chrono");
		strings.put("chronoHelp", "Chrono Help");
		strings.put("chronoHelpParagraph1", "'Enable Chrono' allows to enable or disable the chrono. ");
		strings.put("chronoHelpParagraph2", "this clock has a chrono meter. quadruple-click the fire button, and the chrono mode starts. the long hand shows the seconds, 60 per round. the short hand shows the minutes, 60 per round. when halted or hold, the second-hand shows the fraction of second, 1 second per round.  ");
		strings.put("chronoHelpParagraph3", "click 'fire' button to start and stop, 'up' button to reset, and 'down' button to hold/continue the chrono.  double-click the 'fire' button again to quit the chrono mode. the chrono continues running in background when leaving chrono view. ");
		strings.put("countdownHelpParagraph1", "'Enable Countdown' allows to enable or disable the countdown. ");
		strings.put("countdownHelpParagraph2", "this clock has a countdown meter. triple-click the fire button, and the countdown mode starts. the long hand shows the seconds, 60 per round. the short hand shows the minutes, 60 per round. ");
		strings.put("countdownHelpParagraph3", "click 'fire' button to start and stop, 'up' and 'down' button to edit the countdown time.  double-click the 'fire' button again to quit the countdown mode. ");
		// Entry order has no effect on lookups, so keys placed out of alphabetical order, such as
		// this one, behave like any other.
		strings.put("city", "City");
		strings.put("config", "Config");
		strings.put("dateView", "Date View");
		strings.put("daylightSavingTime", "Daylight Saving Time");
		strings.put("demo", "Demo");
		// The text holds a "\n", so it spans two lines wherever it is drawn as a multi-line
		// string.
		strings.put("demoTimeExpiredWaotchWillShutDown", "Demo time expired! \nwaotch will shut down.");
		strings.put("deployment", "Deployment");
		// Keys are arbitrary strings, punctuation included; WaotchConfigMenu passes
		// "doYouReallyWantToResetAllSettings?" with its question mark, and a caller that dropped
		// it would get the raw key back.
		strings.put("doYouReallyWantToExit?", "Do you really want to exit?");
		strings.put("doYouReallyWantToResetAllSettings?", "Do you really want to reset all settings?");
		// Shared label of the enable toggles in CarillonMenu and AstronomyMenu.
		strings.put("enable", "Enable");
		strings.put("enableChrono", "Enable Chrono");
		strings.put("enableCountdown", "Enable Countdown");
		strings.put("exit", "Exit");
		// Used both as the label of the reset command and as the title of its two confirmation
		// dialogs in WaotchConfigMenu.
		strings.put("factoryReset", "Factory Reset");
		strings.put("full", "Full");
		strings.put("glassView", "Glass View");
		// CarillonMenu appends a space and the slot number to this text, giving the tab labels
		// "Gong 1" to "Gong 6".
		strings.put("gong", "Gong");
		strings.put("gongs", "Gongs");
		strings.put("help", "Help");
		strings.put("helpOnOff", "Help On/Off");
		// AstronomyMenu concatenates this text with the format hint, so the heading reads
		// "Location [latdeg,latmin,longdeg,longmin,timezone]".
		strings.put("location", "Location");
		strings.put("mainAlarm", "Main-Alarm");
		strings.put("mechanics", "Mechanics");
		strings.put("mechanicsHelp", "Mechanics Help");
		strings.put("mechanicsHelpParagraph1", "when 'Noise' is enabled, optional mechanical noise is audible on some clock models, when the clock is displaying only. ");
		strings.put("mechanicsHelpParagraph2", "mechanical imperfections like oscillations, friction or play are configurable with the 'Abraison' level. the higher the abraison, the bigger the mechanical imperfections.  ");
		strings.put("melodies", "Melodies");
		strings.put("menu", "Menu");
		strings.put("midletKey", "MIDlet Key");
		strings.put("minuteRepeater", "Minute Repeater");
		strings.put("minuteRepeaterHelp", "Minute Repeater Help");
		strings.put("minuteRepeaterHelpParagraph1", "'Enable' allows to enable or disable the minute repeater. ");
		strings.put("minuteRepeaterHelpParagraph2", "this clock has a classical minute repeater. quintuple-click the fire button, and the minute repeater starts playing. the current time is signaled in an acoustic way. for each hour a 'dong', for each quarter of an hour a 'ding-dong', for each minute a 'ding'.  ");
		strings.put("model", "Model");
		strings.put("nightSilence", "Night Silence");
		strings.put("nightSilenceBegin", "Night Silence Begin");
		strings.put("nightSilenceEnd", "Night Silence End");
		strings.put("nightView", "Night View");
		strings.put("noise", "Noise");
		strings.put("notYetActivated", "Not yet activated");
		strings.put("oval", "Oval");
		// "ok" and "cancel" are the two button texts of each factory reset confirmation.
		strings.put("ok", "Ok");
		strings.put("play", "Play");
		// The key keeps its own spelling while the text reads "Power Save Mode"; callers must pass
		// the key exactly as spelled here, and viewHelpParagraph6 quotes the text.
		strings.put("powerSafeMode", "Power Save Mode");
		strings.put("preAlarm", "Pre-Alarm");
		strings.put("product", "Product");
		// Two keys may share one text, as "repeater" and "minuteRepeater" do; only a repeated key
		// replaces an earlier entry.
		strings.put("repeater", "Minute Repeater");
		strings.put("repeaterEnable", "Enable Minute Repeater");
		strings.put("round", "Round");
		strings.put("shape", "Shape");
		strings.put("sound", "Sound");
		strings.put("soundHelpParagraph2", "'Tempo' allows to adjust the hit frequence of all gongs, like the ones of carillon, alarm, minute-repeater, astronomy... etc. The greater the faster. ");
		strings.put("soundHelpParagraph1", "'Volume' allows to adjust the audio volume of all waotch sounds. The greater the louder. ");
		strings.put("status", "Status");
		// These four headings label the AstronomyMenu gong slots 0 to 3 in the order rise,
		// culmination, set, opposition.
		strings.put("sunRise", "Sun Rise");
		strings.put("sunCulmination", "Sun Culmination");
		strings.put("sunSet", "Sun Set");
		strings.put("sunOpposition", "Sun Opposition");
		strings.put("tempo", "Tempo");
		strings.put("time", "Time");
		strings.put("vendor", "Vendor");
		strings.put("version", "Version");
		strings.put("view", "View");
		strings.put("viewHelp", "View Help");
		strings.put("viewHelpParagraph1", "visual settings of the clock. the clock size is scalable using the 'Zoom' factor in the range of 0..9, 5 for screen size, lower for smaller, and greater for bigger clock face. ");
		strings.put("viewHelpParagraph2", "'Shape' allows to set the clock face aspect ratio. 0 means round, negative for wider, positive for narrower face. ");
		strings.put("viewHelpParagraph3", "when optional 'Night View' is enabled, the face shows a different appearance during nightly hours (between sun set and sun rise), compared to daily hours (between sun rise and sun set). ");
		strings.put("viewHelpParagraph4", "when optional 'Date View' is enabled, single click the fire button, and the clock shows the date (day of month) with the help of its hands, showing sequentially one or two digits, travelling to the corresponding hour. e.g. on 25th, the hands move first to the two, then to the five. the digit zero is represented at ten o'clock. ");
		strings.put("viewHelpParagraph5", "for better face visibility, the optional glass reflection may be hidden, when disabling 'Glass View'.  ");
		strings.put("viewHelpParagraph6", "allows to enable/disable the power save mode. when enabled, waotch slows down the screen processing after a few minutes. Attention! when 'Power Save Mode' is disabled, waotch consumes much more power, this has a negative impact on the autonomy of the device. ");
		strings.put("volume", "Volume");
		// Title passed to ConfigMenuBase by WaotchConfigMenu.
		strings.put("waotchConfiguration", "waotch Configuration");
		// Shown inside the success dialog under the "activationSuccess" title.
		strings.put("yourWaotchIsNowActivated", "Your waotch is now activated!");
		strings.put("zoom", "Zoom");

	}

	/**
	 * Returns the singleton global instance.
	 */
	public static LocalizedStrings getInstance() {
		// The first call builds the table; every later call returns the same object without
		// rebuilding it.
		if (instance == null) {
			instance = new LocalizedStrings();
		}
		return instance;
	}

	/**
	 * <p>
	 * Looks up key in map of strings, returns value.
	 * </p>
	 * <p>
	 * This method does not throw an exception. Returns key in case the key is not found.
	 * </p>
	 */
	public final String translate(String key) {
	
		// Lookups are case-sensitive, so translate("sunrise") finds nothing while
		// translate("sunRise") returns "Sun Rise".
		if (strings.containsKey(key)) {
			return(String)strings.get(key);	
		}
		
		// The fallback returns the key unchanged, for example translate("countdown") yields
		// "countdown" because only the countdown help paragraphs are entered above.
		return(key);
	}

}
