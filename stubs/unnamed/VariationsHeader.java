// Stands in for the WebView variations header; value is what the WebView provider gave (none here).
package unnamed;

public final class VariationsHeader {
    public static volatile String value;

    public static String get() {
        return value;
    }
}
