// Stands in for the DI runtime's caching provider: computes its value once, on first use.
package unnamed;

public final class vi4 implements bj4 {
    private static final Object UNSET = new Object();
    private bj4 provider;
    private volatile Object instance = UNSET;

    private vi4(bj4 provider) {
        this.provider = provider;
    }

    public static vi4 a(bj4 provider) {
        return provider instanceof vi4 ? (vi4) provider : new vi4(provider);
    }

    @Override
    public Object c() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.c();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
