package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.license.KeyTokenizer;
import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;

/**
 * Represents a melody that is played at set times, written
 * in an alphabet-based syntax.
 */
public final class Melody {
	/** Note sequence to play. */
	String label;
	/** Hour of day to match, or -1 for every hour. */
	int minute;
	/** Minute of the hour to match, or -1. */
	int hour;
	/** Number of times the sequence is played; -1000 stands for
	 * the count of the current hour. */
	int duration;
	/** Character sequence that was used to generate this
	 * Melody object. */
	private String source;

	/**
	 * Default constructor.
	 * Constructs an empty melody.
	 */
	public Melody() {
		// These defaults never match in playMatching, because the hour field of -1 is compared
		// with a minute of 0..59, and a count of 0 queues nothing.
		minute = -1; hour = -1; duration = 0;
		label = "";
		source = "";
	}

	/**
	 * Constructor.
	 * Parses the description and then overrides the {@code hour} field.
	 */
	public Melody(int id, String it) {
		this();
		// Whitespace is trimmed before parsing, and the trimmed text is kept as the source.
		source = it.trim();
		parse();
		// The id replaces whatever the parsed text put into the hour field.
		hour = id;
	}

	/**
	 * Constructor.
	 * Parses the description.
	 */
	public Melody(String it) {
		this();
		source = it.trim();
		parse();
	}
	
	/**
	 * Parse the noise description.
	 */
	private void parse() {
	    // Any failure, such as a non-numeric count, resets the fields to the never-matching
	    // defaults with zero repetitions.
	    try {
			// The text is lower-cased, split on commas, and each field is trimmed.
			KeyTokenizer t = new KeyTokenizer(source.toLowerCase(), ",");
			ObjectList l = new ObjectArrayList();
			while (t.hasMoreTokens()) {
			    l.add(t.nextToken().trim());
			}
			switch (l.size()) {
	    	// Fields are read by count, e.g. "0,h,c..." gives hour 0, duration -1000 and label
	    	// "c...", while four fields also fill the minute field from the first value.
	    	case 0: minute = -1; hour = -1; duration = 1; label = "";
	    		break;
	    	case 1: minute = -1; hour = source.length() > 0 ? 0 : -1; duration = 1; label = (String)l.get(0);
	    		break;
	    	case 2: minute = -1; hour = 0; duration = ((String)l.get(0)).equals("h") ? -1000 : Integer.parseInt((String)l.get(0)); label = (String)l.get(1);
	    		break;
	    	case 3: minute = -1; hour = Integer.parseInt((String)l.get(0)); duration = ((String)l.get(1)).equals("h") ? -1000 : Integer.parseInt((String)l.get(1)); label = (String)l.get(2);
	    		break;
	    	default: minute = Integer.parseInt((String)l.get(0)); hour = Integer.parseInt((String)l.get(1)); duration = ((String)l.get(2)).equals("h") ? -1000 : Integer.parseInt((String)l.get(2)); label = (String)l.get(3);
	    		break;
		    }
	    }
	    catch (Exception e) { minute = -1; hour = -1; duration = 0; label = ""; }
	}

	/**
	 * @return the character sequence that was used to generate
	 * this Melody object
	 */
	public final String getSource() { return source; }
}
