package ch.oli4.mobile.waotch.audio;

import ch.oli4.mobile.feedback.Action;
import ch.oli4.mobile.feedback.Delay;
import ch.oli4.mobile.feedback.FlashAction;
import ch.oli4.mobile.feedback.SoundPool;
import ch.oli4.mobile.feedback.VibrateAction;
import ch.oli4.mobile.scheduler.MessageQueue;
import ch.oli4.mobile.scheduler.Pacer;
import java.util.Hashtable;
import javax.microedition.midlet.MIDlet;

/**
 * Wrapper and chainer for sound sequences.
 * Each character in a queued string is mapped to an action
 * that is run on a background thread, with a pause after each character.
 */
public final class Sequencer implements Runnable {
	/** Tiles to be output */
	private MessageQueue queue;
	/** Mapping to tile modifiers. */
	private Hashtable handlers;
	/** Milliseconds after starting a tile. */
	private int delay;
	/** <code>true</code> while playing. */
	private boolean playing;
	
	/**
	 * Default constructor.
	 * 
	 * @param host The MIDlet.
	 * @param folder Common prefix of the note resources.
	 * @param it Passed on to each note player.
	 */
	public Sequencer(MIDlet host, String folder, Object it) {
		// Notes c, d, e, f, g, a, h map to folder plus 0 through 6, e.g. folder "/n" gives "/n3"
		// for f.
		this(host);

		// Register a player for each note
		registerHandler('c', new SoundPool(folder + 0, it));
		registerHandler('d', new SoundPool(folder + 1, it));
		registerHandler('e', new SoundPool(folder + 2, it));
		registerHandler('f', new SoundPool(folder + 3, it));
		registerHandler('g', new SoundPool(folder + 4, it));
		registerHandler('a', new SoundPool(folder + 5, it));
		registerHandler('h', new SoundPool(folder + 6, it));
	}
	
	/**
	 * Constructs.
	 */
	private Sequencer(MIDlet host) {
		handlers = new Hashtable();
		// 'v' vibrates and 'l' flashes, both created with 222, and 's' maps to Delay(1000).
		// Characters without a handler only take the note delay.
		registerHandler('v', new VibrateAction(222, host));
		registerHandler('l', new FlashAction(222, host));
		registerHandler('s', new Delay(1000));
		delay = 200;
        playing = false;
        // Create the single queue to the output stage
        queue = new MessageQueue();
		// Set up the background companion
        Thread thread = new Thread(this);
        // The priority is raised but capped at MAX_PRIORITY, since adding 32 to any valid priority
        // exceeds it.
        thread.setPriority(Math.min(thread.getPriority() + 32, Thread.MAX_PRIORITY));
        thread.start();
    }
	
	/**
	 * Adds a database entry, triggered with mode 1.
	 * 
	 * @param c The character that triggers the action.
	 * @param a The action to run.
	 */
	private void registerHandler(char c, Action a) {
		// Every handler uses mode 1, so run() calls execute() for each character.
		handlers.put(new Character(c), new QueuedMelody(this, a, 1));
	}
	
	/**
	 * Maps a further character to an action, e.g. the noises '1', '2' and '3'.
	 */
	public final void register(char c, Action a) { registerHandler(c, a); }

	/**
	 * Configures the pause between the characters.
	 *
	 * @param it The new delay
	 */
	public final void setDelay(int it) { delay = it; }
	
	/**
	 * Enqueues the specified melody.
	 *
	 * @param it The tune tiles as a string.
	 * @param times The repetition count.
	 * @param urgent Passed on to the queue.
	 */
	public final void playRepeated(String it, int times, boolean urgent) {
		System.out.println("sequencer play " + times + "x \"" + it + "\"");
		// Each repetition is a separate queue entry, and times of zero or less enqueue nothing.
		for (int i = 0; i < times; i++) queue.add(it.toLowerCase(), urgent);
	}

	/**
	 * Queue a melody to sound later.
	 *
	 * @param it The tune tiles as a string.
	 * @param times The repetition count.
	 */
	public final void playCount(String it, int times) {
		playRepeated(it, times, false);
	}
	/** Queue a melody to sound later once.
	 *
	 * @param it The tune tiles as a string.
	 */
	public final void play(String it) { playRepeated(it, 1, false); }
	
	/**
	 * Returns <code>true</code> while playing or queued.
	 */
	public final boolean hasPending() {
		// This is also true between taking a string from the queue and finishing it.
		return queue.size() > 0 || playing;
	}
	
	/**
	 * Interrupts playing as soon as possible.
	 */
	public final void stop() { playing = false; }
	
	/**
	 * Takes queued strings and runs the actions of their characters.
	 */
	public final void run() {
		while (true) {
			// Exceptions are printed and the loop keeps going, so one failing action does not end
			// the output thread.
			try {
				// playing is false while blocked in take(), so stop() only cuts the current string
				// short and queued strings still play.
				playing = false;
				// Wait for an entire melody to arrive or block
				String melody = (String)queue.take();
				// stop() to interrupt gracefully
				playing = true;
				// Every character, handled or not, is followed by a pause of delay ms, so "c.."
				// lasts three delays.
				for (int i = 0; i < melody.length() && playing; i++) {
					QueuedMelody m = (QueuedMelody)
						handlers.get(new Character(melody.charAt(i)));
					if (m != null) {
			            switch (m.priority) {
			            case 0: m.melody.release(); break;
			            case 1: m.melody.execute(); break;
			            case 2: m.melody.stop(); break;
			            default: break;
			            }
					}
					Pacer.pause(delay);
		        }
			}
			catch (Exception e) { e.printStackTrace(); }
        }
    }
}
