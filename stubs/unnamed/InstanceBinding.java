// Stands in for the DI runtime's instance factory: provides the instance it was bound to.
package unnamed;

import javax.inject.Provider;

public final class InstanceBinding implements Provider {
    public final Object instance;

    public InstanceBinding(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
