// Stand-in for the security library's encrypted SharedPreferences editor: encrypts each name and
// value before handing it to the file's own editor; listeners hear the plain names.
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Set;

public final class SecurePreferencesEditor implements SharedPreferences.Editor {
    public final SecurePreferences owner;
    public final SharedPreferences.Editor editor;
    public final ArrayList<String> changed = new ArrayList<>();

    public SecurePreferencesEditor(SecurePreferences owner, SharedPreferences.Editor editor) {
        this.owner = owner;
        this.editor = editor;
    }

    /**
     * Unlike the library's editor, which always encrypts and throws SecurityException for its
     * reserved keyset names, this checks no names and stores plain typed values when keyKey is
     * null.
     */
    SharedPreferences.Editor put(String key, Object value) {
        if (value == null) {
            return remove(key);
        }
        String name = owner.encryptName(key);
        if (owner.keyKey != null) {
            editor.putString(name, owner.encryptValue(name, value));
        } else if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Set) {
            editor.putStringSet(name, (Set<String>) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else {
            editor.putBoolean(name, (Boolean) value);
        }
        changed.add(key);
        return this;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        return put(key, values);
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        editor.remove(owner.encryptName(key));
        changed.add(key);
        return this;
    }

    /**
     * Clears the whole file at once, while the library defers the clear to commit or apply and
     * keeps its keysets.
     */
    @Override
    public SharedPreferences.Editor clear() {
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        boolean written = editor.commit();
        notifyListeners();
        return written;
    }

    @Override
    public void apply() {
        editor.apply();
        notifyListeners();
    }

    void notifyListeners() {
        for (String key : changed) {
            for (SharedPreferences.OnSharedPreferenceChangeListener listener : new ArrayList<>(owner.listeners)) {
                listener.onSharedPreferenceChanged(owner, key);
            }
        }
        changed.clear();
    }
}
