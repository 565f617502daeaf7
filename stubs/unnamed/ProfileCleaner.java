// Stand-in for profileinstaller's clean-up step: deletes the files left in its profile directory.
package unnamed;

import java.io.File;

public final class ProfileCleaner {
    public final File dir;

    public ProfileCleaner(File dir) {
        this.dir = dir;
    }

    public static void clean(ProfileCleaner cleaner) {
        File[] files = cleaner.dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
