package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;

/**
 * Allows central control over chiming objects.
 */
public final class ChimeRegistry implements Switchable {
	/** The unique instance of the class. */
	private static ChimeRegistry instance = null;
	
	/** {@code true} for enabling members. */
	private boolean enabled;
	/** Optioned entities. */
	private ObjectList listeners;

	/**
	 * Returns the common object.
	 */
	public static ChimeRegistry getInstance() {       
	    // The instance is created on first use, and all chimers register with this one instance.
	    if (instance == null) instance = new ChimeRegistry();
		return instance;
	}
	/** Default constructor. */
	private ChimeRegistry() { listeners = new ObjectArrayList(); }

	/**
	 * Adds a new member.
	 * The current state is passed on to it right away.
	 */
	public final void register(Switchable c) {
	    // A new member immediately takes the current state, which is false until setEnabled is
	    // first called.
	    listeners.add(c); c.setEnabled(enabled);
	}

	///////////////////////// Enabling ////////////////////////
	/** <i>(From interface <code>Switchable</code>.)</i> */
	public final void setEnabled(boolean state) {
		enabled = state;
		// Every registered member gets the state in registration order; members are never removed.
		for (int i = 0; i < listeners.size(); i++) {
			((Switchable)listeners.get(i)).setEnabled(state);
        }
	}
}
