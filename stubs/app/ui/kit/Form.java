// Stand-in for the widget toolkit's Form under 006's readable name (app.ui.kit.Form); routes the
// Map A add, show and command calls to the readable ones.
package app.ui.kit;

public class Form extends a.a.a.x {

    public Form() {
    }

    public void setTitle(String title) {
        a(title);
    }

    /** The transition is kept but not played. */
    public void setTransition(app.ui.transition.AbstractTransition transition) {
        sxTransition = transition;
    }

    public void addCommand(Command command) {
        e(command);
    }

    public void setAnimated(boolean animated) {
        k(animated);
    }

    public void setFrameInterval(int millis) {
        l(millis);
    }

    public void setWrapAround(boolean wrapAround) {
        r(wrapAround);
    }

    public void setLayout(app.ui.kit.layout.BoxLayout layout) {
        a(layout);
    }

    public void a(Item c) {
        append(c);
    }

    public void append(Item c) {
        super.a(c);
    }

    public void removeAll() {
        i();
    }

    public void revalidate() {
        j();
    }

    public void b_() {
        show();
    }

    public void show() {
        super.b_();
    }

    public boolean isShown() {
        return x();
    }

    protected void a(a.a.a.s command) {
        if (command instanceof Command)
            commandAction((Command) command);
        else
            super.a(command);
    }

    protected void commandAction(Command command) {
        super.a(command);
    }
}
