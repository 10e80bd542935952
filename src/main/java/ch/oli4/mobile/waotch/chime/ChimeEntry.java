package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.feedback.Action;

/**
 * Binds a tone to the kind of playback SoundQueue uses for it.
 */
final class ChimeEntry {
	public Action tone;
	/**
	 * SoundQueue plays kind 0 with start, kind 1 with play and kind 2 with stop.
	 */
	public int kind;
	
	public ChimeEntry(SoundQueue player,Action tone,int kind){
		this.tone=tone;
		this.kind=kind;
	}
}
