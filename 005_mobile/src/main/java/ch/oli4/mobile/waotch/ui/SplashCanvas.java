/*
 * Full-screen splash screen: the constructor loads the image from the MIDlet's class resources,
 * makes the canvas current and flushes pending repaints; paint clears to black and centers the
 * image.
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
    private int frame = 0;
    
    public SplashCanvas(MIDlet m) throws IOException {
        splashImage = Image.createImage(m.getClass().getResourceAsStream("waotch-splash.png"));
        setFullScreenMode(true);
        // serviceRepaints blocks until any repaint already queued has been painted.
        Display.getDisplay(m).setCurrent(this);
        serviceRepaints();
    }

    public final void paint(Graphics g) {
        g.setColor(0x00000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        g.drawImage(splashImage, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }

}
