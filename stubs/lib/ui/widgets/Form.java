// Stand-in for the widget toolkit's Form under 004's readable name (lib.ui.widgets.Form); routes
// the Map A callbacks to the readable ones.
package lib.ui.widgets;

public class Form extends a.a.a.x {

    public Form() {
    }

    public a.a.a.c.f getStyle() {
        return ag();
    }

    public void addCommand(Command command) {
        e(command);
    }

    public void setLayout(stubui.Lay layout) {
        a(layout);
    }

    public void a(app.ui.kit.Item c) {
        append(c);
    }

    public void append(app.ui.kit.Item c) {
        super.a(c);
    }

    public void b_() {
        show();
    }

    public void show() {
        super.b_();
    }

    public boolean isActive() {
        return x();
    }

    protected void a(a.a.a.s command) {
        if (command instanceof Command)
            onCommand((Command) command);
        else
            super.a(command);
    }

    protected void onCommand(Command command) {
        super.a(command);
    }

    public void d(int keyCode) {
        onInput(keyCode);
    }

    /** Key pressed. */
    public void onInput(int keyCode) {
        super.d(keyCode);
    }

    public void b(int keyCode) {
        onPointerPress(keyCode);
    }

    /** Key released. */
    public void onPointerPress(int keyCode) {
        super.b(keyCode);
    }

    public void k(int keyCode) {
        notifyElapsed(keyCode);
    }

    /** Key repeated. */
    public void notifyElapsed(int keyCode) {
        super.k(keyCode);
    }

    protected void t() {
        onShow();
    }

    protected void onShow() {
        super.t();
    }

    protected void u() {
        onActivate();
    }

    protected void onActivate() {
        super.u();
    }

    protected void av() {
        onDeactivate();
    }

    protected void onDeactivate() {
        super.av();
    }

    public void a(a.a.a.b_2 g) {
        paintFace((GraphicsContext) g);
    }

    /** Paint. */
    public void paintFace(GraphicsContext g) {
        super.a(g);
    }
}
