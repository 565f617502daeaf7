// Stands in for the bundled string helper of generated toString methods.
package unnamed;

public final class StringHelper {
    public static String appendAndFinish(StringBuilder builder, Object value, char last) {
        return builder.append(value).append(last).toString();
    }
}
