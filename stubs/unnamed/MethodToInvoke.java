// Stands in for the bundled protobuf-lite runtime: the method-code enum: codes are ordinal + 1.
package unnamed;

public final class MethodToInvoke {
    public static int ordinalOf(int method) {
        return method - 1;
    }
}
