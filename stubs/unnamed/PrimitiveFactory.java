// Stands in for the bundled crypto key library: the primitive factory role (CryptoFactory).
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface PrimitiveFactory {
    Object createPrimitive(String algorithm, Provider provider) throws GeneralSecurityException;
}
