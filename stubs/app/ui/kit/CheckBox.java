// Stand-in for the widget toolkit's CheckBox under 006's readable name (app.ui.kit.CheckBox).
package app.ui.kit;

public class CheckBox extends a.a.a.r {

    public CheckBox(String text) {
        super(text);
    }

    public void setChecked(boolean checked) {
        b(checked);
    }

    public boolean isChecked() {
        return aD();
    }
}
