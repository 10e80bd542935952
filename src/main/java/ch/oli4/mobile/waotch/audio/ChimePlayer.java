package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;
import ch.oli4.mobile.waotch.time.Clock;
import ch.oli4.mobile.waotch.time.TimeListener;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class plays the melodies that are assigned to certain
 * hours and minutes.
 *
 * @see ClockController
 * @see Alarm
 * @see Sequencer
 */
public abstract class ChimePlayer implements Switchable, TimeListener {
	/** Registered melodies by name. */
	private static Hashtable melodyTable = new Hashtable();
	/** State of the timer. */
	private boolean enabled = false;
	/** Suppresses melodies without fixed hour outside daytime. */
	private boolean quiet = false;
	/** Melodies to match a minute and hour timer. */
	private ObjectList melodies;
	/** Enables preludes. */
	private boolean prelude = false;
	/** Allows this player to play the prelude signals. */
	private boolean preludeOnHalf;
	/** Sink that cares about
	 * the calls to this class. */
	private Sequencer output;

	/** Class initialization */
	static {
		// The empty name always maps to a melody, so the default selection can be found before any
		// group is loaded.
		registerMelody("", new Melody("0,1,."));
	}

	/**
	 * Default constructor.
	 */
	public ChimePlayer(Sequencer out, boolean on_half) {
		// Keep the arguments
		output = out;
		// Allocate the alert database
		melodies = new ObjectArrayList();
		// Keep the arguments
		preludeOnHalf = on_half;
		// Sign up for common management
		ChimeRegistry.getInstance().register(this);
	}
	
	/**
	 * Registers a melody under a name.
	 */
	private static void registerMelody(String it, Melody melody) {
		// A later registration under the same name replaces the earlier one.
		melodyTable.put(it, melody);
	}
	
	/**
	 * Group 3 and unknown numbers register nothing. Loading a group again only overwrites entries,
	 * because the names are keys.
	 */
	public static void loadMelodyGroup(int it) {
		switch (it) {
		case 1:
			registerMelody("single hour gong", new Melody("0,1,c..."));
			registerMelody("hour gong", new Melody("0,h,c..."));
			registerMelody("half hour gong", new Melody("30,1,..f.d..."));
			registerMelody("big ben", new Melody("0,1,a..f..g..c......c..g..a..f......"));
			registerMelody("westminster 15", new Melody("15,1,a.g.f.c....."));
			registerMelody("westminster 30", new Melody("30,1,f.a.g.c.....f.g.a.f....."));
			registerMelody("westminster 45", new Melody("45,1,a.f.g.c.....c.g.a.f.....a.g.f.c....."));
			registerMelody("westminster 0", new Melody("0,1,f.a.g.c.....f.g.a.f.....a.f.g.c.....c.g.a.f....."));
			break;
		case 2:
			registerMelody("nous n'irons plus au bois", new Melody("0,1,c.c.e.g...a...g..ag.f.e...d...c..."));
			registerMelody("fait dodo", new Melody("0,1,e...d.c...c.d.c.d.e...c.e...d.c...c.d.e.d.c..... "));
			registerMelody("il court il court", new Melody("0,1,c.f.g.a...g.g.d...f.e.d.c.d.e.f."));
			registerMelody("petit renne", new Melody("0,1,c.d.e...e...d.e.f.d.a.g.g.......e.g.f...d.f.e...c.e.d............."));
			registerMelody("gentil coquelicot", new Melody("0,1,d..cd.e.c.c.c...d..cd.e.c..."));
			registerMelody("maman les ptits bateaux", new Melody("0,1,c.c.a.a.g.f.a.c.f.e.c.d.e.g...f."));
			registerMelody("un deux trois", new Melody("0,1,f.g.a.gfg.g.c..."));
			break;
		case 3:
			break;
		case 4:
			registerMelody("only fools rush in", new Melody("0,1,c.....g.....c.........def.....e.....d...........a.....h.....c.....d.e.f.e.....d.....c..........."));
			registerMelody("love me tender", new Melody("0,1,c.f...e.f...g.d.g.....f..e..d..e..f..........."));
			registerMelody("were always on my mind", new Melody("0,1,d.d.e.e.f.f.g...c.c.d.d.e.e.f...d.d.f.f.e.e.c..............."));
			break;
		}
	}
	
	/**
	 * Retrieves a list of melodies.
	 */
	public static Object[] getMelodyNames() {
		// Hashtable keys come back in no defined order, and the empty default name is included.
		Enumeration it = melodyTable.keys();
		ObjectArrayList l = new ObjectArrayList();
		while (it.hasMoreElements()) {
			l.add(it.nextElement());
		}
		return l.toArray();
	}
	
	/**
	 * Finds the melody registered under a name.
	 */
	public static Melody findMelody(String it) {
		Melody result = (Melody)melodyTable.get(it);
		// An unknown name gets a fresh fallback melody instead of null, so callers need no null
		// check.
		if (result == null) result =new Melody("0,1,g..");
		return result;		
	}
	
	/**
	 * Stores a melody to become active.
	 * 
	 * @param index Slot.
	 * @param it New melody object to hold.
	 */
	public final void setMelodyAt(int index, Melody it) {
		// The list has to be large enough to hold the instance
		for (int i = index - melodies.size() + 1; i-- > 0; ) melodies.add(new Melody());
		// Store the prepared alert to respond on the selected slot 
		melodies.set(index, it);
	}
	
	/**
	 * Changes the enable-state that subclasses check
	 * before playing matching melodies.
	 * 
	 * @param state <code>true</code> to enable.
	 */
	public final void setActive(boolean state) { enabled = state; }
	/** Permission. */
	public final boolean isEnabled() { return enabled; }
	/** Controls calls during the night. */
	public final void setQuiet(boolean state) { quiet = state; }
	/**
	 * Enables or disables the prelude that is played before
	 * the first matching melody.
	 * 
	 * @param state <code>true</code> to enable the prelude.
	 */
	public final void setEnabled(boolean state) { prelude = state; }

	/**
	 * Plays the melodies that are associated with a certain time.
	 *
	 * @param clock The current time.
	 * @param hour Hour (0..23).
	 * @param minute Minute of the hour (0..59).
	 */
	protected final void playMatching(Clock clock, int hour, int minute) {
		// Only the first matching melody gets the prelude
		boolean first = true;
		// Compare all melody entries
		for (Enumeration e = melodies.elements(); e.hasMoreElements(); ) {
			// When the minute field is -1, the hour field holds the minute of the hour, so
			// "30,1,..f.d..." sounds at every half hour. Such entries are skipped only when quiet
			// is set outside daytime.
			Melody melody = (Melody)e.nextElement(); 
			// Check for matching items
			if (melody.minute == -1) {
				// Melodies without a fixed hour are skipped in quiet hours
				if (clock.isDaytime() || ! quiet) {
					// These match the minute only
					if (melody.hour == minute) {
						// Clearing first after each played entry gives only the earliest match in
						// list order the prelude.
						playEntry(melody, first, hour);
						first = false;
					}
				}
			}
			else {
				// The special melodies do just match their time only
				if (melody.minute == hour && melody.hour == minute) {
					// Entries with a minute field other than -1 play only when that field equals
					// the hour of day and the hour field equals the minute.
					playEntry(melody, first, hour);
					first = false;
				}
			}
		}
	}
	
	/**
	 * Appends a melody to the output.
	 *
	 * @param m The melody to play. 
	 * @param use_prelude Whether the prelude may be played first.
	 * @param hour the time to play.
	 */
	private void playEntry(Melody m, boolean use_prelude, int hour) {
		// The prelude needs both flags. The prelude flag is set through setEnabled, which
		// ChimeRegistry calls on registration and on every change.
		if (prelude) {
			if (preludeOnHalf && use_prelude) {
				// Prepend the prelude signal
				output.play("1");
				// Each 's' maps to Delay(1000) in Sequencer, and each of these entries is also
				// followed by the note delay.
				for (int i = 0; i < 15; i++) output.play("s");
				output.play("2s");
			}
		}

		// -1000 strikes the 12-hour count: hour 0 or 12 strikes 12 times, hour 15 strikes 3.
		switch (m.duration) {
		case -1000:
			{
				// Sound the hour according to the time of day
				int hr = hour % 12;
				output.playCount(m.label, hr == 0 ? 12 : hr);
				break;
			}
		default:
			//Play the melody
			output.playCount(m.label, m.duration);
			break;
		}
	}

	/**
	 * Queue the melody to sound immediately, at least once.
	 *
	 * @param m The melody to play.
	 */
	public final void playNow(Melody m) {
		// At least one play is forced, so zero-count and -1000 melodies still sound once.
		output.playCount(m.label, Math.max(1, m.duration));
	}
	
	/**
	 * Queue the prelude signal, if this player supports it.
	 */
	public final void playPrelude() {
		if (preludeOnHalf) {
			// The prelude flag chooses between the longer "2sf" signal and a single "f".
			if (prelude) output.playCount("2sf", 1);
			else output.playCount("f", 1);	
		}
	}
	
	/**
	 * Configures the tempo for melodies.
	 *
	 * @param value The new pause between two notes in milliseconds.
	 */
	public final void setTempo(int value) {
		// The delay lives in the Sequencer, so it affects every player sharing that output.
		output.setDelay(value);
	}
}
