/*
 * Base for menu pages. addSection places a button, makes the section its icon listener and passes
 * this page to section.a. loadSettings and saveSettings are final and do nothing.
 */
package ch.oli4.mobile.waotch.ui;

abstract class SettingsPage extends BaseForm {
    public SettingsPage (String title) {
        super (title);

        a (new a.a.a.h.d (3, 3));
    }
    
    public final void addSection (IconButton button, BaseForm section) {
        a (button);
        button.setIconListener (section);
        section.a (this);
    }
    
    public final void loadSettings() {
    }
    
    public final void saveSettings() {
    }
}
