// Stand-in for the sqlite library's framework open helper: opens the database on first use, create/upgrade by the callback.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final OpenHelper.Callback callback;
    public final boolean useNoBackupDirectory;
    /**
     * This stub stores the flag but never reads it, whereas androidx deletes a corrupt database
     * and retries when it is set.
     */
    public final boolean allowDataLossOnRecovery;
    public SQLiteOpenHelper helper;

    public FrameworkOpenHelper(Context context, String name, OpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            String path = name != null && useNoBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getPath() : name;
            // Only create and upgrade reach the callback here; androidx also forwards configure,
            // downgrade and open.
            helper = new SQLiteOpenHelper(context, path, null, callback.version()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    callback.onCreate(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    callback.onUpgrade(db, oldVersion, newVersion);
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
