/*
 * Returns a new instance only after a compatibility check through FipsUtil passes and the given
 * provider is shown to supply the AESCMAC Mac algorithm; if the check fails, it reports through
 * SecurityFailures and returns null.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmacFactory {
    public static AesCmacFactory create(AesCmacPrfKey key, Provider provider) throws GeneralSecurityException {
        AesCmacFactory instance = new AesCmacFactory();
        if (!FipsUtil.isCompatible(1)) {
            SecurityFailures.fail("Cannot use AES-CMAC in FIPS-mode.");
            return null;
        }
        try {
            // Only probes that the algorithm is available; the Mac itself is discarded.
            Mac.getInstance("AESCMAC", provider);
        }
        catch (NoSuchAlgorithmException e) {
            throw new GeneralSecurityException("AES-CMAC not available.", e);
        }
        key.parameters.getKeySizeBytes();
        new SecretKeySpec(key.keyBytes.bytes.toByteArray(), "AES");
        return instance;
    }
}
