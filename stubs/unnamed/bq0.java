// Stands in for the bundled protobuf-lite runtime: the raw message info (default instance, info string, field objects, flags).
package unnamed;

public class bq0 {
    public final GeneratedMessageLite a;
    public final String b;
    public final Object[] c;
    // Bit 1: proto2 syntax, bit 2: message-set wire format; the info string's first character.
    public final int d;

    public bq0(GeneratedMessageLite a, String b, Object[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = b.isEmpty() ? 0 : b.charAt(0);
    }
}
