// Stand-in for androidx ListPreference: entries, their values and the chosen value.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    public CharSequence[] mEntries;
    public CharSequence[] mEntryValues;
    public String mValue;

    public ListPreference(Context context) {
        super(context);
    }

    public int findIndexOfValue(String value) {
        if (value != null && mEntryValues != null) {
            for (int i = mEntryValues.length - 1; i >= 0; i--) {
                if (value.contentEquals(mEntryValues[i])) {
                    return i;
                }
            }
        }
        return -1;
    }
}
