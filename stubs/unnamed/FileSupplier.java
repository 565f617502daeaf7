// Stand-in for the media library's file supplier (SettingsStore).
package unnamed;

import java.io.File;

public interface FileSupplier {
    File getFile();
}
