// Stand-in for the widget toolkit's Resources under 004's readable name
// (lib.ui.widgets.resource.ResourceFile); the theme bundle is not read: every theme is empty.
package lib.ui.widgets.resource;

import java.io.IOException;
import java.util.Hashtable;

public class ResourceFile {

    public static ResourceFile open(String name) throws IOException {
        return new ResourceFile();
    }

    public Hashtable read(String themeName) {
        return new Hashtable();
    }
}
