// Stand-in for the Kotlin runtime's string-template helper used by generated toString methods.
package unnamed;

public final class StringHelper {
    public static String appendAndFinish(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
