// Stand-in for the security library's master key in the platform keystore: one AES key per spec,
// made on first use and kept for the life of the process (the keystore is outside the app's files).
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class MasterKeyFactory {
    public static final HashMap<String, SecretKey> keys = new HashMap<>();

    public static synchronized SecretKey create(KeySpecBuilder spec) throws GeneralSecurityException {
        String alias = spec.scheme + ":" + spec.kind;
        SecretKey key = keys.get(alias);
        if (key == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(spec.keySize);
            key = generator.generateKey();
            keys.put(alias, key);
        }
        return key;
    }
}
