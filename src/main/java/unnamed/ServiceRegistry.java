package unnamed;

import java.lang.ref.SoftReference;

/**
 * The running V2Ray service, set by the service while it runs, so the screen can stop it.
 */
public final class ServiceRegistry {
    public static SoftReference serviceRef;
}
