/*
 * Full-screen canvas that loads a splash image from the MIDlet's resources and makes itself the
 * current display as soon as it is built. The constructor then asks for pending repaints to be
 * serviced at once, and paint fills the screen black and centres the image.
 */
package ch.oli4.mobile.waotch.ui;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Trivial helper class to show a splash screen.
 */
public final class SplashCanvas extends Canvas {
    private int frameCounter = 0;
    private Image splashImage;

    public SplashCanvas(MIDlet midlet) throws IOException {
        this.splashImage = Image.createImage(
            midlet.getClass().getResourceAsStream("waotch-splash.png"));
        this.setFullScreenMode(true);
        Display.getDisplay(midlet).setCurrent(this);
        this.serviceRepaints();
    }

    /**
     * Draws the splash image centred on a black background.
     */
    public final void paint(Graphics g) {
        g.setColor(0x00000000);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        // HCENTER|VCENTER anchors the image's centre at the screen's midpoint.
        g.drawImage(this.splashImage, this.getWidth() / 2, this.getHeight() / 2,
                Graphics.HCENTER | Graphics.VCENTER);
    }
}
