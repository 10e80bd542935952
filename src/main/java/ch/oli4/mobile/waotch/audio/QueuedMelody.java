package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.feedback.Action;

/**
 * Binds an action to the way it is triggered.
 */
final class QueuedMelody { 
	/** Pointer to a player. */
	public Action melody;
	/** Selects which operation of the action is run. */
	public int priority;

	/**
	 * Main constructor.
	 */
	public QueuedMelody(Sequencer that, Action melody, int priority) {
		// The priority selects the call in Sequencer.run: 0 release, 1 execute, 2 stop, anything
		// else nothing.
		this.melody = melody;
		this.priority = priority;
	}
}
