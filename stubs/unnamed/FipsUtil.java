// Stands in for the bundled crypto key library: the FIPS compatibility check; code 1 marks an algorithm that FIPS does not approve.
package unnamed;

public final class FipsUtil {
    public static boolean fipsOnly;

    public static boolean isCompatible(int compatibility) {
        return compatibility != 1 || !fipsOnly;
    }
}
