/*
 * Sets up the toolkit for a MIDlet and starts the watch's screens. The constructor hands the
 * MIDlet to the toolkit first. start then loads /waotch.res, applies the entry named by
 * resourcePath, creates the MainScreen and afterwards the SplashScreen. getCurrent and getSplash
 * return null until start has run.
 */
package ch.oli4.mobile.waotch.ui;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

public final class ClockController {

	private ConfigPage currentDisplay;
	private SplashScreen splash;
	private Object midlet;
	private String resourcePath;

	private NextDisplay nextDisplay = null;

	public ClockController(MIDlet midlet) {
		a.a.a.u.a(midlet);
		this.midlet = midlet;
	}

	/**
	 * start looks this path up in /waotch.res, so it has to be set before start.
	 */
	public void setResourcePath(String resPath) {
		this.resourcePath = resPath;

	}

	public void start() throws IOException {
		a.a.a.g.a_2 windowsRes = a.a.a.g.a_2.a("/waotch.res");
		a.a.a.c.b windowsPort = a.a.a.c.b.a();
		windowsPort.a(windowsRes.b(resourcePath));

		currentDisplay = new MainScreen(midlet);
		// A next display, when set, is shown first, and it becomes the main screen's back form.
		if (nextDisplay != null) {
			currentDisplay.setBackTarget(nextDisplay);
			nextDisplay.b_();
		} else
			currentDisplay.b_();
		splash = new SplashScreen(midlet);
	}

	public a.a.a.x getCurrent() {
		return currentDisplay;
	}

	public SplashScreen getSplash() {
		return splash;
	}
	/**
	 * Read only by start, so it takes effect only when set before start.
	 */
	public void setNextDisplay(NextDisplay d) {
		this.nextDisplay = d;
	}
	
	public NextDisplay getNextDisplay() {
		return nextDisplay;
	}

	/**
	 * Asks whether to exit the program; true on OK.
	 */
	public static boolean confirmExit() {
		return a.a.a.y.a(Translations.getInstance().translate("exit"),
				Translations.getInstance().translate("doYouReallyWantToExit?"),
				Translations.getInstance().translate("ok"),
				Translations.getInstance().translate("cancel"));
	}

}
