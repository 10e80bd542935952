// Stand-in engine for the widget toolkit: its display. One lcdui Canvas shows the current form
// (not in full-screen mode, so that the form's commands stay on the soft keys). Keys, commands
// and form notifications are queued to the toolkit's one event thread, which runs the project's
// callbacks.
package stubui;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public final class Host extends Canvas implements CommandListener, Runnable {
    private static final int PRESS = 1, RELEASE = 2, REPEAT = 3, COMMAND = 4, SHOWN = 5;
    private static Host sxInst;

    Display sxDisplay;
    volatile Comp sxForm;
    private volatile boolean sxVisible;
    private final Vector sxQueue = new Vector();
    private final Vector sxAdded = new Vector();
    private final Vector sxDown = new Vector();

    private Host() {
        setCommandListener(this);
        Thread t = new Thread(this, "toolkit-events");
        t.setDaemon(true);
        t.start();
    }

    public static synchronized Host sxGet() {
        if (sxInst == null)
            sxInst = new Host();
        return sxInst;
    }

    public static void sxInit(MIDlet midlet) {
        sxGet().sxDisplay = Display.getDisplay(midlet);
    }

    /** Game action of a key code (0 for none). */
    public int sxGame(int keyCode) {
        try {
            return getGameAction(keyCode);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- showing forms

    /** Makes f the current form: laid out, its commands on the soft keys, the host current. */
    void sxShow(Comp f) {
        Comp old = sxForm;
        f.sxW = getWidth();
        f.sxH = getHeight();
        f.sxLayoutForm();
        sxForm = f;
        sxCommands(f);
        sxBack();
        sxPost(SHOWN, 0, old, f);
    }

    private synchronized void sxCommands(Comp f) {
        for (int i = 0; i < sxAdded.size(); i++)
            removeCommand((Command) sxAdded.elementAt(i));
        sxAdded.removeAllElements();
        for (int i = 0; i < f.sxCmds.size(); i++) {
            Cmd c = (Cmd) f.sxCmds.elementAt(i);
            if (c.sxLc == null)
                c.sxLc = new Command(c.sxLabel == null ? "" : c.sxLabel, Command.SCREEN, i + 1);
            addCommand(c.sxLc);
            sxAdded.addElement(c.sxLc);
        }
    }

    /** Commands of the current form changed. */
    void sxCommandsChanged(Comp f) {
        if (f == sxForm)
            sxCommands(f);
    }

    /** f is the current form and the host is (or is being made) current. */
    public boolean sxIsShown(Comp f) {
        return f == sxForm && (sxVisible || isShown());
    }

    void sxBack() {
        if (sxDisplay != null && sxDisplay.getCurrent() != this) {
            sxVisible = true;
            sxDisplay.setCurrent(this);
        }
        repaint();
    }

    protected void showNotify() {
        sxVisible = true;
    }

    protected void hideNotify() {
        sxVisible = false;
    }

    protected void sizeChanged(int w, int h) {
        Comp f = sxForm;
        if (f != null) {
            f.sxW = w;
            f.sxH = h;
            f.sxLayoutForm();
        }
    }

    // ---- painting

    protected void paint(Graphics g) {
        Comp f = sxForm;
        if (f == null) {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, getWidth(), getHeight());
            return;
        }
        try {
            f.hPaint(new app.ui.kit.Graphics(g));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // ---- input, queued to the event thread

    protected void keyPressed(int keyCode) {
        sxDown.addElement(new Integer(keyCode));
        sxPost(PRESS, keyCode, sxForm, null);
    }

    /** Only the release of a key pressed here (not of a soft key that chose a command). */
    protected void keyReleased(int keyCode) {
        if (sxDown.removeElement(new Integer(keyCode)))
            sxPost(RELEASE, keyCode, sxForm, null);
    }

    protected void keyRepeated(int keyCode) {
        sxPost(REPEAT, keyCode, sxForm, null);
    }

    public void commandAction(Command c, Displayable d) {
        Comp f = sxForm;
        if (f == null)
            return;
        for (int i = 0; i < f.sxCmds.size(); i++) {
            Cmd cmd = (Cmd) f.sxCmds.elementAt(i);
            if (cmd.sxLc == c)
                sxPost(COMMAND, 0, f, cmd);
        }
    }

    private void sxPost(int type, int code, Object a, Object b) {
        synchronized (sxQueue) {
            sxQueue.addElement(new Object[] { new int[] { type, code }, a, b });
            sxQueue.notify();
        }
    }

    public void run() {
        while (true) {
            Object[] ev;
            synchronized (sxQueue) {
                while (sxQueue.isEmpty()) {
                    try {
                        sxQueue.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                ev = (Object[]) sxQueue.elementAt(0);
                sxQueue.removeElementAt(0);
            }
            try {
                sxDispatch(((int[]) ev[0])[0], ((int[]) ev[0])[1], ev[1], ev[2]);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private void sxDispatch(int type, int code, Object a, Object b) {
        Comp f = (Comp) a;
        switch (type) {
        case PRESS:
            if (f != null)
                f.hKeyP(code);
            break;
        case RELEASE:
            if (f != null)
                f.hKeyR(code);
            break;
        case REPEAT:
            if (f != null)
                f.hKeyRep(code);
            break;
        case COMMAND:
            f.hCommand((Cmd) b);
            break;
        case SHOWN:
            if (f != null && f != b)
                f.hDeinit();
            ((Comp) b).hInit();
            ((Comp) b).hShown();
            break;
        }
    }

    // ---- dialogs and editors on lcdui screens

    /** Two-button question as an lcdui Alert; blocks the calling thread until answered. */
    public static boolean sxConfirm(String title, String text, String ok, String cancel) {
        final Host h = sxGet();
        if (h.sxDisplay == null)
            return false;
        Alert a = new Alert(title, text, null, AlertType.CONFIRMATION);
        a.setTimeout(Alert.FOREVER);
        final Command okCmd = new Command(ok, Command.OK, 1);
        a.addCommand(okCmd);
        a.addCommand(new Command(cancel, Command.CANCEL, 2));
        final boolean[] answer = new boolean[2];
        a.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                synchronized (answer) {
                    answer[0] = true;
                    answer[1] = c == okCmd;
                    answer.notifyAll();
                }
            }
        });
        h.sxDisplay.setCurrent(a);
        synchronized (answer) {
            while (!answer[0]) {
                try {
                    answer.wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        h.sxBack();
        return answer[1];
    }

    /** Edits a text component's text in an lcdui TextBox (OK keeps, Cancel drops). */
    void sxEdit(final Comp field) {
        if (sxDisplay == null)
            return;
        String text = field.sxText == null ? "" : field.sxText;
        final TextBox box = new TextBox("", text, Math.max(256, text.length()), TextField.ANY);
        final Command ok = new Command("OK", Command.OK, 1);
        box.addCommand(ok);
        box.addCommand(new Command("Cancel", Command.CANCEL, 2));
        box.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                if (c == ok) {
                    field.sxText = box.getString();
                    field.sxRelayout();
                }
                sxBack();
            }
        });
        sxDisplay.setCurrent(box);
    }
}
