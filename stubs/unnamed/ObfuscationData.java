// Stand-in for the generated string table that the first commit lacks; forwards to Strings.
// Nothing is decoded.
package unnamed;

public final class ObfuscationData {
    public static String get(long id) {
        return Strings.decode(id);
    }
}
