// Stand-in for the widget toolkit's Form (obfuscated name a.a.a.x, Map A). Shown on the host
// canvas; its key, command and show callbacks are called on the toolkit's event thread.
package a.a.a;

public class x extends c_2 implements lib.ui.widgets.Screen, lib.gui.widgets.Screen,
        lib.ui.core.Driver, sensor.input.keys.KeyDevice, app.input.keys.ScrollSource {

    public x() {
        sxMake(K_FORM);
    }

    public void a(String title) {
        sxTitle = title;
        sxRelayout();
    }

    /** The transition is kept but not played. */
    public void a(a.a.a.f.a_2 transition) {
        sxTransition = transition;
    }

    public void e(s command) {
        sxAddCommand(command);
    }

    public void i() {
        sxRemoveAll();
    }

    public void j() {
        sxRelayout();
    }

    /** Animated: the stand-in repaints on request only. */
    public void k(boolean animated) {
    }

    public void l(int frameInterval) {
    }

    public void r(boolean wrapAround) {
        sxWrap = wrapAround;
    }

    /** Visible: current on the display. */
    public boolean x() {
        return stubui.Host.sxGet().sxIsShown(this);
    }

    // routing of the engine hooks to the callbacks

    protected void hShow() {
        b_();
    }

    /** Show. */
    public void b_() {
        super.hShow();
    }

    protected void hCommand(stubui.Cmd c) {
        a((s) c);
    }

    /** Command chosen. */
    protected void a(s command) {
        super.hCommand(command);
    }

    protected void hKeyP(int keyCode) {
        d(keyCode);
    }

    /** Key pressed. */
    public void d(int keyCode) {
        super.hKeyP(keyCode);
    }

    protected void hKeyRep(int keyCode) {
        k(keyCode);
    }

    /** Key repeated. */
    public void k(int keyCode) {
        super.hKeyRep(keyCode);
    }

    protected void hShown() {
        r();
        t();
    }

    /** Shown. */
    protected void r() {
    }

    /** Shown. */
    protected void t() {
    }

    protected void hInit() {
        u();
    }

    /** Became current. */
    protected void u() {
    }

    protected void hDeinit() {
        av();
    }

    /** Stopped being current. */
    protected void av() {
    }
}
