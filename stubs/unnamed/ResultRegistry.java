// Stand-in for androidx.activity's ActivityResultRegistry: request codes per key, results to the attached callback.
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.function.Consumer;

public final class ResultRegistry {
    public final Activity activity;
    public final HashMap lifecycleContainers = new HashMap();
    public final HashMap<String, Integer> keyToCode = new HashMap<>();
    public final HashMap<Integer, String> codeToKey = new HashMap<>();
    public final HashMap<String, Consumer> callbacks = new HashMap<>();
    public final HashMap<String, ResultContract> contracts = new HashMap<>();
    public final HashMap<String, Object> pendingResults = new HashMap<>();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        if (keyToCode.containsKey(key)) return;
        int code = 0x10000 + keyToCode.size();
        keyToCode.put(key, code);
        codeToKey.put(code, key);
    }

    public void launch(String key, ResultContract contract, Object input) {
        Integer code = keyToCode.get(key);
        if (code == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with key " + key);
        }
        contracts.put(key, contract);
        activity.startActivityForResult(contract.createIntent(input), code);
    }

    public void attach(String key, Consumer callback, ResultContract contract) {
        callbacks.put(key, callback);
        contracts.put(key, contract);
        if (pendingResults.containsKey(key)) {
            callback.accept(pendingResults.remove(key));
        }
    }

    public void detach(String key) {
        callbacks.remove(key);
    }

    public void unregister(String key) {
        Integer code = keyToCode.remove(key);
        if (code != null) codeToKey.remove(code);
        callbacks.remove(key);
        contracts.remove(key);
        pendingResults.remove(key);
        LifecycleContainer container = (LifecycleContainer) lifecycleContainers.remove(key);
        if (container != null) container.clearObservers();
    }

    // Returns false when the request code belongs to no key of this registry.
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = codeToKey.get(requestCode);
        if (key == null) return false;
        ResultContract contract = contracts.get(key);
        Object result = contract != null ? contract.parseResult(resultCode, data) : null;
        Consumer callback = callbacks.get(key);
        if (callback != null && contract != null) {
            callback.accept(result);
        } else {
            pendingResults.put(key, result);
        }
        return true;
    }
}
