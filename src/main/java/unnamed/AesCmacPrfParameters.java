/*
 * Holds a key size in bytes as key parameters that never require an ID, compared and hashed by
 * that size alone. forKeySize is the checked way in and accepts only 16 or 32, while the public
 * constructor stores any value without checking it.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacPrfParameters extends KeyParameters  {
    public final int keySizeBytes;
    
    public AesCmacPrfParameters(int keySizeBytes) {
        this.keySizeBytes = keySizeBytes;
    }

    /** Accepts 16- or 32-byte keys; the checked exception for other sizes is thrown undeclared. */
    public static AesCmacPrfParameters forKeySize(int keySizeBytes) {
        try {
            if (keySizeBytes != 16 && keySizeBytes != 32) {
              // The message reports the size in bits, so forKeySize(24) fails with "Invalid key
              // size 192".
              throw new InvalidAlgorithmParameterException(
                  String.format(
                      "Invalid key size %d; only 128-bit and 256-bit are supported", keySizeBytes * 8));
            }
            return new AesCmacPrfParameters(keySizeBytes);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the leading throw only lets the compiler accept this
            // branch as ending the method.
            throw sneakyThrow(thrown);
        }
    }


    public int getKeySizeBytes() {
        return keySizeBytes;
    }

    @Override
    public boolean hasIdRequirement() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AesCmacPrfParameters)) {
            return false;
          }
          AesCmacPrfParameters that = (AesCmacPrfParameters) obj;
          return that.keySizeBytes == keySizeBytes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(AesCmacPrfParameters.class, keySizeBytes);
    }

    @Override
    public String toString() {
        return "AesCmac PRF Parameters (" + keySizeBytes + "-byte key)";
    }

    /**
     * The cast to T is erased at run time, and T is inferred as an unchecked type at the call
     * site, so any Throwable escapes without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
