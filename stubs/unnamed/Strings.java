// Stand-in for the generated string table that the first commit lacks. Nothing is decoded: every
// id gives a placeholder made from the id alone, never the hidden text.
package unnamed;

public final class Strings {
    public static UpdateComponent updateComponent;

    public static String decode(long id) {
        return String.valueOf(id);
    }

    public static boolean isEmpty(String[] values) {
        return values == null || values.length == 0;
    }
}
