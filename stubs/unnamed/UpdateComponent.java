// Stand-in for the app-update library's component: provides one update manager per process.
package unnamed;

import javax.inject.Provider;

public final class UpdateComponent implements Provider {
    public final ContextModule module;
    public final Object managerProvider = this;
    public ConfigRepository manager;

    public UpdateComponent(ContextModule module) {
        this.module = module;
    }

    @Override
    public synchronized Object get() {
        if (manager == null) manager = new ConfigRepository(module.context);
        return manager;
    }
}
