package ch.oli4.mobile.audio;

import ch.oli4.mobile.waotch.Config;

import javax.microedition.media.Control;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class Sound implements Playable {
	private Player player;
	private VolumeControl volumeControl;
	//for re-opening in case of failure
	private Object owner;
	private String resourcePath;
	private String mimeType;
	private boolean loaded = false;

	// tries wav, mp3 and midi in that order
	public Sound(String resourceName, Object owner) {
		String mimes[] = new String[] { "audio/x-wav", "audio/mpeg",
				"audio/midi" };
		String files[] = new String[] { ".wav", ".mp3", ".mid" };

		for (int fileNo = 0; fileNo < mimes.length; fileNo++) {
			// A missing file gives a null stream, which createPlayer rejects with an exception, so
			// the next format is tried.
			try {
				player = Manager.createPlayer(owner.getClass()
						.getResourceAsStream(resourceName + files[fileNo]),
						mimes[fileNo]);
				player.realize();
				player.prefetch();
				volumeControl = findVolumeControl(player);

				// save resource details for re-opening
				this.owner = owner;
				this.resourcePath = resourceName + files[fileNo];
				this.mimeType = mimes[fileNo];
				loaded = true;

				return;
			} catch (Exception e) {
				// try the next format
				if (player != null) {
					player.close();
				}
			}
		}

		System.out.println("sound " + resourceName + " not found!");
	}

	/**
	 * Returns the first VolumeControl the player offers, or null if there is none; the volume is
	 * then left as it is.
	 */
	private VolumeControl findVolumeControl(Player player) {
		if (player == null) {
			return null;
		}

		try {
			Control[] controls = (player).getControls();
			for (int i = 0; i < controls.length; i++) {
				if (controls[i] instanceof VolumeControl) {
					return (VolumeControl) controls[i];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * loopCount goes to setLoopCount: 1 plays once, -1 repeats until stopped.
	 */
	private void startPlayback(int loopCount) {
		if (loaded) {
			// try two times, re-opening the player after a failure
			for (int i = 0; i < 2; i++) {

				// setLoopCount may not be called on a started player, so the stop has to come
				// first.
				try {
					// stop current
					player.stop();
					// rewind to the start
					player.setLoopCount(loopCount);
					player.setMediaTime(0L);
					// set loudness and start
					if (volumeControl != null) {

						int value = Config.getInstance().carillonVolume;
						volumeControl.setLevel(value);

					}
					player.start();

					// if all was ok, get outta here
					break;
				} catch (Exception e) {
					// any error that might happen leads us here
					// try to reopen
					System.out.println("Sound.loop() failed!");

					// stop, deallocate and close current
					try {
						player.stop();
						player.deallocate();
						player.close();
					} catch (Exception e1) {
						System.out
								.println("Sound.reOpen() stop/deallocate failed!");
					}

					// open with original resource details
					try {
						player = Manager.createPlayer(owner.getClass()
								.getResourceAsStream(resourcePath), mimeType);
						player.prefetch();
						volumeControl = findVolumeControl(player);
					} catch (Exception e1) {
						System.out
								.println("Sound.reOpen() create/prefetch() failed!");
					}
				}
			}
		}
	}

	public final void play() {
		startPlayback(1);
	}

	public final void stop() {
		if (loaded) {
			try {
				player.stop();
			} catch (Exception e) {
				// any error that might happen leads us here
				System.out.println("Sound.loop() failed!");
			}
		}
	}

	public final void loop() {
		startPlayback(-1);
	}
}
