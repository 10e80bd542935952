/*
 * Builds the astronomy settings page and copies its values to and from the shared Config
 * singleton. The constructor creates the enable toggle and the four gong selectors only when
 * WatchApp reports sun-event support, and loadSettings and saveSettings test the same flag before
 * they touch those fields. Choosing a city from the list copies that city's location string into
 * the free-text location field through actionPerformed. saveSettings writes every value back to
 * Config and then calls requestBackup.
 */
package ch.oli4.mobile.waotch.ui;

import ch.oli4.mobile.drawing.Debug;
import ch.oli4.mobile.waotch.Config;
import ch.oli4.mobile.waotch.WatchApp;
import ch.oli4.mobile.waotch.astro.Cities;
import ch.oli4.mobile.waotch.astro.City;
import lib.ui.widgets.CheckBox;
import lib.ui.widgets.ChoiceGroup;
import lib.ui.widgets.TextField;
import lib.ui.widgets.event.ActionEvent;
import lib.ui.widgets.event.ActionListener;
import lib.ui.widgets.layout.ColumnLayout;

final class AstronomyForm extends BaseForm implements ActionListener {
    /**
     * Stays null when sun events are unsupported, so every use of it is guarded by
     * supportsSunEvents.
     */
    private CheckBox enableToggle;
    /**
     * One selector per sun event, in the order sunrise, culmination, sunset, opposition; index i
     * is loaded from and saved to Config.astroGongs[i].
     */
    private MelodyPage[] gongSelectors;
    private TextField cityField;
    private ChoiceGroup daylightSavingChoice;
    private ChoiceGroup cityChoice;

    public AstronomyForm(Object loader) {
        super("astronomy");
        this.setLayout(new ColumnLayout(2));
        this.append(new IconItem(loader, "icon-astro.png"));

        // HELP
        if (WatchApp.getInstance().supportsSunEvents()) {
            this.appendHelp(new HelpParagraph("astronomyHelpParagraph1"));
            // ENABLE
            this.enableToggle = new CheckBox(Strings.getInstance().get("enable"));
            this.append(this.enableToggle);

            // Holds four slots. loadSettings and saveSettings walk the whole array, so each of the
            // four slots must be filled below before they run.
            this.gongSelectors = new MelodyPage[4];

            this.appendHelp(new HelpParagraph("astronomyHelpParagraph2"));
            this.appendHelp(new IconItem(Debug.loadImage(loader, "help-astronomy-1.png"), getWidth()));
            this.append(new IconItem("sunRise"));
            this.gongSelectors[0] = new MelodyPage("gong");
            this.append(this.gongSelectors[0]);

            this.appendHelp(new HelpParagraph("astronomyHelpParagraph3"));
            this.appendHelp(new IconItem(Debug.loadImage(loader, "help-astronomy-2.png"), getWidth()));
            this.append(new IconItem("sunCulmination"));
            this.gongSelectors[1] = new MelodyPage("gong");
            this.append(this.gongSelectors[1]);

            this.appendHelp(new HelpParagraph("astronomyHelpParagraph4"));
            this.appendHelp(new IconItem(Debug.loadImage(loader, "help-astronomy-3.png"), getWidth()));
            this.append(new IconItem("sunSet"));
            this.gongSelectors[2] = new MelodyPage("gong");
            this.append(this.gongSelectors[2]);

            this.appendHelp(new HelpParagraph("astronomyHelpParagraph5"));
            this.appendHelp(new IconItem(Debug.loadImage(loader, "help-astronomy-4.png"), getWidth()));
            this.append(new IconItem("sunOpposition"));
            this.gongSelectors[3] = new MelodyPage("gong");
            this.append(this.gongSelectors[3]);

            this.appendHelp(new HelpParagraph("astronomyHelpParagraph6"));
        }
        // LOCATION
        this.appendHelp(new IconItem(Debug.loadImage(loader, "help-astronomy-5.png"), getWidth()));
        this.appendHelp(new HelpParagraph("astronomyHelpParagraph7"));
        // The label lists the comma-separated fields the location text is expected to contain.
        this.append(new IconItem(Strings.getInstance().get("location") +" [latdeg,latmin,longdeg,longmin,timezone]"));
        this.cityField = new TextField(32);
        this.append(this.cityField);
        this.append(new IconItem("city"));
        this.cityChoice = new ChoiceGroup(Cities.getAll());
        // Registering this form as the listener lets a city pick overwrite the location text
        // straight away.
        this.cityChoice.setActionListener(this);
        this.append(this.cityChoice);
        this.append(new IconItem("daylightSavingTime"));
        // Option index 0, 1 and 2 stands for an offset of -1, 0 and +1. loadSettings adds 1 to
        // Config.astroTimeSaving and saveSettings subtracts 1, so a stored value of 1 selects
        // index 2 ("+1") and back.
        this.daylightSavingChoice = new ChoiceGroup();
        this.daylightSavingChoice.addOption("-1");
        this.daylightSavingChoice.addOption("0");
        this.daylightSavingChoice.addOption("+1");
        this.append(this.daylightSavingChoice);
    }

    public final void actionPerformed(ActionEvent event) {
        if (event.getSource() == this.cityChoice) {
            City timeZone =
                (City) this.cityChoice.getSelectedItem();
            // The choice group was filled from Cities.getAll(), hence the cast to City. The city's
            // location replaces whatever the user had typed.
            this.cityField.setText(timeZone.getLocation());
        }
    }

    public final void loadSettings() {
        if (WatchApp.getInstance().supportsSunEvents()) {
            this.enableToggle.setChecked(Config.getInstance().astroEnabled);
            // The index runs in step with Config.astroGongs, so that array needs at least as many
            // entries as there are selectors.
            for (int i = 0; i < this.gongSelectors.length; ++i) {
                MelodyPage.getLoopField(this.gongSelectors[i]).setText(Config.getInstance().astroGongs[i]);
            }
        }
        this.cityField.setText(Config.getInstance().astroLocation);
        // Maps the stored offset to an option index: -1 gives 0, 0 gives 1, +1 gives 2.
        this.daylightSavingChoice.setSelectedIndex(1 + Config.getInstance().astroTimeSaving);
    }

    public final void saveSettings() {
        if (WatchApp.getInstance().supportsSunEvents()) {
            Config.getInstance().astroEnabled = this.enableToggle.isChecked();
            for (int i = 0; i < this.gongSelectors.length; ++i) {
                Config.getInstance().astroGongs[i] = MelodyPage.getLoopField(this.gongSelectors[i]).getText();
            }
        }
        Config.getInstance().astroLocation = this.cityField.getText();
        // Inverse of the mapping in loadSettings, e.g. index 0 is stored as -1.
        Config.getInstance().astroTimeSaving = this.daylightSavingChoice.getSelectedIndex() - 1;
        Config.getInstance().requestBackup();
    }
}
