// Stands in for the bundled crypto key library: the security failure helper; it always throws.
package unnamed;

import java.security.GeneralSecurityException;

public final class wx {
    public static void o(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
