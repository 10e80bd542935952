package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.core.ActivationManager;
import ch.oli4.mobile.drawing.Debug;
import lib.ui.widgets.Button;
import lib.ui.widgets.Container;
import lib.ui.widgets.Dialog;
import lib.ui.widgets.TextField;
import lib.ui.widgets.event.ActionEvent;
import lib.ui.widgets.event.ActionListener;
import lib.ui.widgets.layout.ColumnLayout;
import lib.ui.widgets.layout.RowLayout;

/**
 * Shows the midlet key and the activation status, and takes an activation key.
 */
final class ActivationForm extends BaseForm implements ActionListener {
    private TextField midletKeyField;
    private TextField activationKeyField;
    private TextField statusField;
    private Button activateButton;

    public ActivationForm(Object loader) {
        super("activation");
        this.setLayout(new ColumnLayout(2));
        this.append(new IconItem(loader, "icon-lights.png"));
        
        this.appendHelp(new HelpParagraph("activationHelpParagraph1"));
        this.appendHelp(new IconItem(Debug.loadImage(loader, "help-activation-1.png"), getWidth()));
        this.append(new IconItem("midletKey"));
        this.midletKeyField = new TextInput("");
        this.append(this.midletKeyField);
        
        this.appendHelp(new HelpParagraph("activationHelpParagraph2"));
        this.appendHelp(new IconItem(Debug.loadImage(loader, "help-activation-2.png"), getWidth()));
        this.append(new IconItem("activationKey"));
        this.activationKeyField = new TextField("", 32);
        this.append(this.activationKeyField);

        this.append(new IconItem("status"));
        this.statusField = new TextInput("");
        // Display only; refreshStatus is the only writer.
        this.statusField.setSelectable(false);
        this.append(statusField);
        
        // BUTTONS
        Container buttons = new Container();
        // BUTTONS.TABLE
        buttons.setLayout(new RowLayout(4));
        // BUTTON ACTIVATE
        this.activateButton = new Button(Strings.getInstance().get("activate"));
        this.activateButton.setActionListener(this);
        buttons.append(this.activateButton);
        // BUTTONS.TABLE.END.
        this.append(buttons);
        
        this.appendHelp(new HelpParagraph("activationHelpParagraph3"));
        // Filled once at construction and again after every activation attempt.
        refreshStatus();
    }

    private void refreshStatus() {
        this.midletKeyField.setText(ActivationManager.getInstance().getMidletKey().format(true));
        // Debug activation is checked first and wins over normal activation.
        if (ActivationManager.getInstance().isDebugActivated()) {
            this.statusField.setText(Strings.getInstance().get("activatedForDebugging"));
        } else if (ActivationManager.getInstance().isActivated()) {
            this.statusField.setText(Strings.getInstance().get("activated"));
        } else {
            this.statusField.setText(Strings.getInstance().get("notYetActivated"));
        }
    }

    /**
     * Success and failure each show a dialog that closes after 3333 ms; on failure it shows the
     * exception message. Either way the key field is cleared and the status is re-read, so the
     * form reflects whatever state activate left behind.
     */
    public final void actionPerformed(ActionEvent event) {
        if (event.getSource() == this.activateButton) {
            try {
                ActivationManager.getInstance().activate(this.activationKeyField.getText());
                Dialog msg = new Dialog(Strings.getInstance().get("activationSuccess"));
                msg.append(new IconItem("yourWaotchIsNowActivated"));
                msg.setTimeout(3333L);
                msg.setType(2);
                msg.show();
            } catch (Exception e) {
                Dialog msg = new Dialog(Strings.getInstance().get("activationFailed"));
                msg.append(new IconItem(e.getMessage()));
                msg.setTimeout(3333L);
                msg.setType(3);
                msg.show();
            }
            this.activationKeyField.setText("");
            refreshStatus();
        }
    }
}
