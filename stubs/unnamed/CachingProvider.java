// Stands in for the DI runtime's caching provider: computes its value once, on first use.
package unnamed;

import javax.inject.Provider;

public final class CachingProvider implements Provider {
    private static final Object UNSET = new Object();
    private Provider provider;
    private volatile Object instance = UNSET;

    private CachingProvider(Provider provider) {
        this.provider = provider;
    }

    public static CachingProvider of(Provider provider) {
        return provider instanceof CachingProvider ? (CachingProvider) provider : new CachingProvider(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    // Unlike Dagger's DoubleCheck, this does not detect a reentrant get that
                    // returns a different instance.
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
