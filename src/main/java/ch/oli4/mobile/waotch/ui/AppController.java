/*
 * Holds the application's top-level UI state. The constructor initialises the widget toolkit with
 * the MIDlet. start loads the theme and creates the configuration page; if a FaceForm was
 * registered through setListener beforehand, that face becomes the page's parent and is shown
 * first, otherwise the page itself is shown. Forms reach the configuration page later through
 * getCurrentScreen.
 */
package ch.oli4.mobile.waotch.ui;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import lib.ui.widgets.Dialog;
import lib.ui.widgets.Form;
import lib.ui.widgets.Toolkit;
import lib.ui.widgets.resource.ResourceFile;
import lib.ui.widgets.theme.Theme;

/**
 * Implements a simple UI controller.
 */
public final class AppController {
    private Object midlet;
    private String resourcePath;
    private BaseForm currentScreen;
    /**
     * Must be set before start for the face to appear first, because start reads it only once.
     */
    private FaceForm listener = null;

    public AppController(MIDlet midlet) {
        this.midlet = midlet;
        Toolkit.init(midlet);
        this.midlet = midlet;
    }

    /**
     * Sets the name of the resource that is read from the resource file
     * on start.
     */
    public final void setResourcePath(String path) {
        this.resourcePath = path;
    }

    /**
     * Starts the UI engine
     */
    public final void start() throws IOException {
        // Loads the theme entry named by resourcePath from the bundled resource file, so
        // setResourcePath has to be called before start. An I/O failure propagates to the caller.
        Theme.getInstance().load(ResourceFile.open("/waotch.res").read(this.resourcePath));
        
        this.currentScreen = new ConfigurationPage(this.midlet);
        if (this.listener!=null) {
            this.currentScreen.setParent(listener);
            listener.show();
        } else {
            this.currentScreen.show();
        }
    }

    public final Form getCurrentScreen() {
        return this.currentScreen;
    }

    public final void setListener(FaceForm canvas) {
        this.listener = canvas;
    }

    public final FaceForm getListener() {
        return this.listener;
    }

    /**
     * Displays an exit confirmation dialog.
     * @return true on OK
     */
    public static boolean confirmExit() {
        return Dialog.confirm(
            Strings.getInstance().get("exit"),
            Strings.getInstance().get("doYouReallyWantToExit?"),
                Strings.getInstance().get("ok"),
                Strings.getInstance().get("cancel"));
    }
}
