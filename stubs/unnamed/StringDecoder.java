// Stand-in for the generated string table that the first commit lacks; forwards to Strings.
// Nothing is decoded.
package unnamed;

public final class StringDecoder {
    public static long rxBaseline;
    public static long txBaseline;

    public static String decode(long id) {
        return Strings.decode(id);
    }
}
