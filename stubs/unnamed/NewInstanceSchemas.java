// Stands in for the bundled protobuf-lite runtime: the new-instance schemas: full (absent in a lite build) and lite.
package unnamed;

public final class NewInstanceSchemas {
    public static final NewInstanceSchema FULL = null;
    public static final NewInstanceSchema LITE = new NewInstanceSchema();
}
