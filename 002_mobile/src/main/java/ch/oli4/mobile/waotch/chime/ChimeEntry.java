package ch.oli4.mobile.waotch.chime;

import ch.oli4.mobile.sound.Tone;

/**
 * Binds a tone to the kind of playback SoundQueue uses for it.
 */
final class ChimeEntry {
	public Tone tone;
	/**
	 * SoundQueue plays kind 0 with start, kind 1 with play and kind 2 with stop.
	 */
	public int kind;
	
	public ChimeEntry(SoundQueue player,Tone tone,int kind){
		this.tone=tone;
		this.kind=kind;
	}
}
