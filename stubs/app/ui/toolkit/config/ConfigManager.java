// Stand-in for the widget toolkit's UIManager as 006's transition uses it
// (app.ui.toolkit.config.ConfigManager).
package app.ui.toolkit.config;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
    }
}
