/*
 * Base for settings pages. It keeps every appended item in its own list with a help flag, so the
 * form can be rebuilt with or without help items. show loads the subclass's settings, rebuilds and
 * displays; the back command saves and shows the back target; the help command flips a flag shared
 * by all settings pages.
 */
package ch.oli4.mobile.waotch.ui;

import app.ui.kit.Command;
import app.ui.kit.Form;
import app.ui.kit.Item;
import app.ui.transition.Transition;
import ch.oli4.mobile.license.ObjectArrayList;
import ch.oli4.mobile.license.ObjectList;

abstract class SettingsForm extends Form {

    private Command backButton = null;
    private Command helpButton = null;
    private Form backTarget = null;
    private ObjectList items = new ObjectArrayList();
    /**
     * Static, so hiding help on one page hides it on every page.
     */
    private static boolean showHelp = true;

    public SettingsForm(String title) {
        this.setTitle(Translations.getInstance().translate(title));
        this.setTransition(Transition.newFade(666));

        this.backButton = new Command(Translations.getInstance().translate("back"));
        this.addCommand(this.backButton);

        setAnimated(true);
        setFrameInterval(33);
        setWrapAround(false);
    }

    public final void setBackTarget(Form backTarget) {
        this.backTarget = backTarget;
    }

    private void addItemInternal(Item item, boolean isHelp) {
        // The help command is added only once, and only to pages that have at least one help item.
        if (isHelp && this.helpButton == null) {
            this.helpButton = new Command(Translations.getInstance().translate("helpOnOff"));
            this.addCommand(this.helpButton);
        }
        this.items.add(new PageEntry(this, item, isHelp));
        super.append(item);
    }

    public final void append(Item item) {
        addItemInternal(item, false);
    }

    public final void addHelpItem(Item item) {
        addItemInternal(item, true);
    }

    private void rebuildItems() {
        // Rebuilding clears the form and appends again in the original order, skipping help items
        // while help is off.
        removeAll();
        for (int i = 0; i < this.items.size(); i++) {
            final PageEntry p = (PageEntry)this.items.get(i);
            if (!p.isHelp || showHelp) {
                super.append(p.item);
            }
        }
        revalidate();
    }

    protected void commandAction(Command b) {
        if (b == this.backButton) {
            // Without a back target the back command does nothing, and nothing is saved.
            if (this.backTarget != null) {
                this.saveSettings();
                this.backTarget.show();
            }
        } else if (b == this.helpButton) {
            showHelp = !showHelp;
            rebuildItems();
        }
    }

    public final void show() {
        loadSettings();
        rebuildItems();
        super.show();
    }

    // XXX should these be public?
    public void loadSettings() {
    }

    public void saveSettings() {
    }
}
