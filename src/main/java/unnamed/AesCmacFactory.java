package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmacFactory {
    public static AesCmacFactory create(k54 cryptoParams, Provider provider) throws GeneralSecurityException {
        AesCmacFactory instance = new AesCmacFactory();
        if (!fz1.r(1)) {
            wx.o("Cannot use AES-CMAC in FIPS-mode.");
            return null;
        }
        try {
            Mac.getInstance("AESCMAC", provider);
        }
        catch (NoSuchAlgorithmException e) {
            throw new GeneralSecurityException("AES-CMAC not available.", e);
        }
        cryptoParams.y.b();
        new SecretKeySpec(((wc4)cryptoParams.x.a).b(), "AES");
        return instance;
    }
}
