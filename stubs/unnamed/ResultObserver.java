// Stand-in for androidx.activity's registry observer: attaches the callback of one key while the owner is started.
package unnamed;

import java.util.function.Consumer;

public final class ResultObserver {
    public final ResultRegistry registry;
    public final String key;
    public final Consumer callback;
    public final ResultContract contract;

    public ResultObserver(ResultRegistry registry, String key, Consumer callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    public void onStateChanged(LifecycleState state) {
        if (state == LifecycleState.STARTED) {
            registry.attach(key, callback, contract);
        } else if (state == LifecycleState.CREATED) {
            registry.detach(key);
        } else if (state == LifecycleState.DESTROYED) {
            registry.unregister(key);
        }
    }
}
