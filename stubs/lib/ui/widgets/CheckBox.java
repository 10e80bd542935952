// Stand-in for the widget toolkit's CheckBox under 004's readable name (lib.ui.widgets.CheckBox).
package lib.ui.widgets;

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
