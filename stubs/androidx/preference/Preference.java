// Stand-in for androidx Preference: the members the preference summary provider reads.
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context mContext;

    public Preference(Context context) {
        mContext = context;
    }
}
