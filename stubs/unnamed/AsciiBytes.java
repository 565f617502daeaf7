// Stands in for the bundled crypto key library: the printable-ASCII encoder of type URLs.
package unnamed;

public final class AsciiBytes {
    public static Bytes fromPrintable(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            char ch = text.charAt(i);
            if (ch < '!' || ch > '~') {
                throw new IllegalArgumentException("Not a printable ASCII character: " + (int) ch);
            }
            bytes[i] = (byte) ch;
        }
        return new Bytes(bytes);
    }
}
