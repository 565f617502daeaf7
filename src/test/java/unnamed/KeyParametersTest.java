/*
 * Checks key-parameter and key-creation rules. AES-CMAC PRF parameters accept only 16- or 32-byte
 * keys. A proto-backed key must have no id when RAW and must have one when TINK, and it rejects a
 * type URL containing a space. The AES-CMAC factory fails when the given JCE provider has no
 * AES-CMAC.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;

public class KeyParametersTest {
    @Test
    public void forKeySizeAcceptsOnly16And32() {
        assertEquals("AesCmac PRF Parameters (32-byte key)", AesCmacPrfParameters.forKeySize(32).toString());
        // forKeySize(16) must equal a directly constructed instance, so equality rests on the key
        // size rather than on object identity.
        assertEquals(AesCmacPrfParameters.forKeySize(16), new AesCmacPrfParameters(16));
        try {
            AesCmacPrfParameters.forKeySize(24);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof InvalidAlgorithmParameterException);
        }
    }

    @Test
    public void createEnforcesTheIdRequirementBothWays() {
        assertNotNull(ProtoKey.create("type.example/Key", ByteString.EMPTY, MaterialKind.SYMMETRIC, PrefixType.RAW, null));
        assertNotNull(ProtoKey.create("type.example/Key", ByteString.EMPTY, MaterialKind.SYMMETRIC, PrefixType.TINK, 7));
        // Each label names the call at the same index and becomes the failure text if that call
        // returns without throwing IllegalArgumentException.
        String[] rejected = {"RAW with id", "TINK without id", "space in URL"};
        Runnable[] calls = {
            () -> ProtoKey.create("type.example/Key", ByteString.EMPTY, null, PrefixType.RAW, 7),
            () -> ProtoKey.create("type.example/Key", ByteString.EMPTY, null, PrefixType.TINK, null),
            () -> ProtoKey.create("type example", ByteString.EMPTY, null, PrefixType.RAW, null)};
        for (int i = 0; i < calls.length; i++) {
            try {
                calls[i].run();
                fail(rejected[i]);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void typeUrlKeyInfoNeedsAnIdUnlessRaw() {
        assertFalse(new TypeUrlKeyInfo("u", PrefixType.RAW).hasIdRequirement());
        TypeUrlKeyInfo legacy = new TypeUrlKeyInfo("type.example/Key", PrefixType.LEGACY);
        assertTrue(legacy.hasIdRequirement());
        assertEquals("(typeUrl=type.example/Key, outputPrefixType=LEGACY)", legacy.toString());
    }

    @Test
    public void aesCmacFactoryNeedsAnAesCmacProvider() throws Exception {
        AesCmacPrfKey key = new AesCmacPrfKey(AesCmacPrfParameters.forKeySize(16), new SecretKeyBytes(new Bytes(new byte[16])));
        // The BouncyCastle provider supplies an AES-CMAC Mac; SunJCE is expected not to, which
        // yields the "AES-CMAC not available." error.
        assertNotNull(AesCmacFactory.create(key, new BouncyCastleProvider()));
        try {
            AesCmacFactory.create(key, Security.getProvider("SunJCE"));
            fail();
        } catch (GeneralSecurityException e) {
            assertEquals("AES-CMAC not available.", e.getMessage());
        }
    }
}
