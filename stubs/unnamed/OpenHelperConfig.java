// Stand-in for the sqlite library's open-helper configuration.
package unnamed;

import android.content.Context;

public final class OpenHelperConfig {
    public Context context;
    public String name;
    public OpenHelper.Callback callback;
    public boolean useNoBackupDirectory;
    public boolean allowDataLossOnRecovery;
}
