/*
 * Shows the device's midlet key and its license status, and lets the user type in an activation
 * key. Pressing the activate button hands the key to LicenseManager.activate and shows a dialog
 * for success or failure. Either way, it then clears the key field and re-reads the status, so the
 * status line reflects the outcome. refreshStatus chooses one of three status texts, testing full
 * activation before plain usability.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.license.LicenseManager;
import ch.oli4.mobile.util.ImageLoader;
import lib.ui.widgets.Button;
import lib.ui.widgets.Container;
import lib.ui.widgets.Dialog;
import lib.ui.widgets.TextField;
import lib.ui.widgets.event.ActionEvent;
import lib.ui.widgets.event.ActionListener;
import lib.ui.widgets.layout.ColumnLayout;
import lib.ui.widgets.layout.RowLayout;

final class ActivationForm extends ConfigPage implements ActionListener {
    private TextField midletKeyField;
    private TextField activationKeyField;
    private TextField statusField;
    private Button activateButton;

    public ActivationForm(Object loader) {
        super("activation");
        this.a(new ColumnLayout(2));
        this.a(new IconHeader(loader, "icon-lights.png"));
        
        this.addHelpItem(new HelpParagraph("activationHelpParagraph1"));
        this.addHelpItem(new IconHeader(ImageLoader.load(loader, "help-activation-1.png"), z()));
        this.a(new IconHeader("midletKey"));
        // Filled by refreshStatus with the formatted midlet key.
        this.midletKeyField = new InfoField("");
        this.a(this.midletKeyField);
        
        this.addHelpItem(new HelpParagraph("activationHelpParagraph2"));
        this.addHelpItem(new IconHeader(ImageLoader.load(loader, "help-activation-2.png"), z()));
        this.a(new IconHeader("activationKey"));
        this.activationKeyField = new TextField("", 32);
        this.a(this.activationKeyField);

        this.a(new IconHeader("status"));
        this.statusField = new InfoField("");
        // The status line is for display only and cannot be selected.
        this.statusField.setSelectable(false);
        this.a(statusField);
        
        // BUTTONS
        Container buttons = new Container();
        // BUTTONS.TABLE
        buttons.setLayout(new RowLayout(4));
        // BUTTON ACTIVATE
        this.activateButton = new Button(Translations.getInstance().translate("activate"));
        this.activateButton.setActionListener(this);
        buttons.append(this.activateButton);
        // BUTTONS.TABLE.END.
        this.a(buttons);
        
        this.addHelpItem(new HelpParagraph("activationHelpParagraph3"));
        // Run once at construction so that the page opens with the current key and status.
        refreshStatus();
    }

    private void refreshStatus() {
        this.midletKeyField.setText(LicenseManager.getInstance().getMidletKey().format(true));
        // The order matters: full activation is tested first, so it shows the debugging text even
        // when isUsable would also hold.
        if (LicenseManager.getInstance().isFullyActivated()) {
            this.statusField.setText(Translations.getInstance().translate("activatedForDebugging"));
        } else if (LicenseManager.getInstance().isUsable()) {
            this.statusField.setText(Translations.getInstance().translate("activated"));
        } else {
            this.statusField.setText(Translations.getInstance().translate("notYetActivated"));
        }
    }

    public final void actionPerformed(ActionEvent event) {
        if (event.getSource() == this.activateButton) {
            try {
                // Any exception thrown here skips the success dialog and lands in the failure
                // branch.
                LicenseManager.getInstance().activate(this.activationKeyField.getText());
                Dialog msg = new Dialog(Translations.getInstance().translate("activationSuccess"));
                msg.append(new IconHeader("yourWaotchIsNowActivated"));
                // The dialog closes itself after 3333 ms.
                msg.setTimeout(3333L);
                msg.setType(2);
                msg.show();
            } catch (Exception e) {
                Dialog msg = new Dialog(Translations.getInstance().translate("activationFailed"));
                // The exception's message becomes the body of the failure dialog.
                msg.append(new IconHeader(e.getMessage()));
                msg.setTimeout(3333L);
                msg.setType(3);
                msg.show();
            }
            // Cleared after success and failure alike; the status is then re-read so that it shows
            // the result.
            this.activationKeyField.setText("");
            refreshStatus();
        }
    }
}
