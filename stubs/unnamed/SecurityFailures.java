// Stands in for the bundled crypto key library: the security failure helper; it always throws.
package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityFailures {
    public static void fail(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
