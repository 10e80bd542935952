/*
 * Turns queued strings into sound: a background thread takes each message, looks up every
 * character in a table of playables, plays the match and sleeps delayMs after each character. The
 * private constructor binds three fixed characters and starts that thread at once; the public one
 * also binds seven clips named prefix plus 0 to 6. post lowercases messages before queueing,
 * isBusy reports queued or playing work, and clearBusy cuts the current sequence short.
 */
package ch.oli4.mobile.waotch.alarm;

import ch.oli4.mobile.audio.Buzzer;
import ch.oli4.mobile.audio.Chime;
import ch.oli4.mobile.audio.Pause;
import ch.oli4.mobile.audio.Playable;
import ch.oli4.mobile.audio.SoundClip;
import ch.oli4.mobile.util.MessageQueue;
import ch.oli4.mobile.util.Sleeper;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Reads command sequences from a queue and dispatches each character to the
 * playable registered for it. Commands are played in queued order.
 * 
 */
public final class CommandDispatcher implements Runnable {

	private MessageQueue queue;
	private Hashtable handlers;
	/**
	 * Pause in ms after every character, bound or not; changed by setDelay.
	 */
	private int delayMs = 200;
	private boolean busy = false;

	public CommandDispatcher(MIDlet caller, String prefix, Object caller2) {
		this(caller);

		register('c',new SoundClip(prefix + 0, caller2));
		register('d',new SoundClip(prefix + 1, caller2));
		register('e',new SoundClip(prefix + 2, caller2));
		register('f',new SoundClip(prefix + 3, caller2));
		register('g',new SoundClip(prefix + 4, caller2));
		register('a',new SoundClip(prefix + 5, caller2));
		register('h',new SoundClip(prefix + 6, caller2));

	}

	private CommandDispatcher(MIDlet caller) {
		handlers = new Hashtable();
		
		// 333 * 2 / 3 evaluates to 222 in integer arithmetic.
		register('v', new Buzzer(333 * 2 / 3, caller));
		register('l', new Chime(333 * 2 / 3, caller));
		register('s', new Pause(1000));

		queue = new MessageQueue();
		Thread gen = new Thread(this);
		// Any priority plus 32 is above 10, so the thread always runs at priority 10.
		gen.setPriority(Math.min(gen.getPriority() + 32, 10));
		gen.start();
	}

	public final void register(char signal, Playable handler) {

		// Bindings are keyed by Character, so registering a character again replaces its binding;
		// mode 1 selects play() in run.
		handlers.put(new Character(signal), new CommandBinding(this, handler,
				1));
	}

	public final void setDelay(int delay) {
		delayMs = delay;
	}

	/**
	 * Posts a message to the queue the given number of times.
	 */
	public final void post(String message, int timesMillis,
			boolean replaceCurrent) {
		// The second argument is a repeat count: the same lowercased message is pushed that many
		// times, and zero pushes nothing.
		for (int i = 0; i < timesMillis; i++) {
			queue.push(message.toLowerCase(), replaceCurrent);
		}
	}

	public final void post(String message, int timesMillis) {
		post(message, timesMillis, false);
	}

	public final void post(String message) {
		post(message, 1, false);
	}

	public final boolean isBusy() {
		// True while messages wait or a sequence is in progress; runHandler polls this.
		if (queue.size() > 0 || busy)
			return true;
		else
			return false;
	}

	public final void clearBusy() {
		busy = false;
	}

	public final void run() {

		while (true) {

			try {
				// busy is false only between sequences and turns true as soon as one is taken from
				// the queue.
				busy = false;
				String sequence = (String) queue.poll();
				busy = true;

				// Testing busy before each character lets clearBusy end a sequence early.
				for (int i = 0; i < sequence.length() && busy; i++) {
					CommandBinding playable;
					if ((playable = ((CommandBinding) handlers.get(new Character(
							sequence.charAt(i))))) != null) {
						switch (playable.mode) {
						case 0:
							playable.playable.stop();
							break;
						case 1:
							playable.playable.play();
							break;
						case 2:
							playable.playable.pause();
							break;
						}
					}

					// Characters without a binding still take a full delay.
					Sleeper.sleep(delayMs);
				}

			} catch (Exception e) {
				// A failure in one sequence is printed and the loop moves on to the next message.
				e.printStackTrace();
			}
		}
	}

}
