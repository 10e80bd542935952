/*
 * Full-screen canvas that shows the waotch-splash.png resource centered on black. The constructor
 * loads the image, switches to full-screen mode, makes itself current on the MIDlet's Display and
 * asks for pending repaints at once.
 */
package ch.oli4.mobile.waotch.ui;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class SplashCanvas extends Canvas {

    private Image splashImage;
    private int tick = 0;

    public SplashCanvas(MIDlet midlet) throws IOException {
	super();

	splashImage = Image.createImage(midlet.getClass()
		.getResourceAsStream("waotch-splash.png"));
	setFullScreenMode(true);
	Display.getDisplay(midlet).setCurrent(this);
	serviceRepaints();
    }

    public final void paint(Graphics g) {
	g.setColor(0x000000);
	g.fillRect(0, 0, getWidth(), getHeight());
	g.drawImage(splashImage, getWidth() / 2, getHeight() / 2,
		Graphics.HCENTER | Graphics.VCENTER);
    }

}
