// Stands in for the DI runtime's instance factory: provides the instance it was bound to.
package unnamed;

public final class InstanceBinding implements bj4 {
    public final Object instance;

    public InstanceBinding(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object c() {
        return instance;
    }
}
