// Stands in for the DI runtime's caching provider: computes its value once, on first use.
package unnamed;

import javax.inject.Provider;

public final class vi4 implements Provider {
    private static final Object UNSET = new Object();
    private Provider provider;
    private volatile Object instance = UNSET;

    private vi4(Provider provider) {
        this.provider = provider;
    }

    public static vi4 a(Provider provider) {
        return provider instanceof vi4 ? (vi4) provider : new vi4(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
