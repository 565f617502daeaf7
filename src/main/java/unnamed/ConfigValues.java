/*
 * Resolves a stored value by handing it straight to TextCodec.decode.
 */
package unnamed;

public final class ConfigValues {
    public static String resolve(String value) {
        return TextCodec.decode(value);
    }
}
