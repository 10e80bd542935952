package ch.oli4.mobile.waotch.ui;

/**
 * The root settings menu: one icon per settings page.
 */
final class SettingsMenu extends AbstractSettingsForm {

    public SettingsMenu(Object me) {
        super("waotchConfiguration");
        attachItem(new IconButton(me, "carillon", "icon-bell.png"), new CarillonForm(me));
        attachItem(new IconButton(me, "time", "icon-clock.png"), new TimeForm(me));
        attachItem(new IconButton(me, "mechanics", "icon-wheels.png"), new MechanicsForm(me));
    }
}
