package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.license.KeyTokenizer;
import ch.oli4.mobile.license.ObjectArrayList;

/**
 * A melody played at set times, from "hour,minute,count,notes", "minute,count,notes",
 * "count,notes" or "notes". Count "h" (-1000) plays as often as the hour.
 */
public final class Melody {
	/** Hour to match, or -1 for every hour. */
	int hour;
	/** Minute to match; -1 never matches. */
	int minute;
	/** Times the notes are played. */
	int count;
	/** Notes to play. */
	String notes;
	/** The text it was read from. */
	private String source = "";

	/**
	 * A melody that never matches.
	 */
	public Melody() {
		hour = -1; minute = -1; count = 0; notes = "";
	}

	/**
	 * A melody for the given minute, e.g. a sun event's code.
	 */
	public Melody(int minute, String source) {
		this(source);
		this.minute = minute;
	}

	public Melody(String source) {
		this();
		this.source = source;
		try {
			KeyTokenizer t = new KeyTokenizer(source.trim().toLowerCase(), ",");
			ObjectArrayList l = new ObjectArrayList();
			while (t.hasMoreTokens()) {
				l.add(t.nextToken().trim());
			}
			int n = l.size();
			count = 1;
			if (n == 1) {
				minute = source.trim().length() > 0 ? 0 : -1;
			} else if (n == 2) {
				minute = 0;
			} else if (n == 3) {
				minute = Integer.parseInt((String) l.get(0));
			} else if (n > 3) {
				hour = Integer.parseInt((String) l.get(0));
				minute = Integer.parseInt((String) l.get(1));
			}
			if (n >= 2) {
				String c = (String) l.get(n > 3 ? 2 : n - 2);
				count = c.equals("h") ? -1000 : Integer.parseInt(c);
			}
			if (n >= 1) {
				notes = (String) l.get(n > 3 ? 3 : n - 1);
			}
		} catch (Exception e) {
			hour = -1; minute = -1; count = 0; notes = "";
		}
	}

	public String getSource() {
		return source;
	}
}
