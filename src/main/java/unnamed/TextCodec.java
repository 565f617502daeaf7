package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

// Stored settings hold either the plain text from the profile or, for credentials typed on the
// phone, Base64 with the DEFAULT flag (VpnActivity), whose output always ends in a newline.
public final class TextCodec {
    public static String decode(String value) {
        if (value == null || !value.endsWith("\n")) {
            return value;
        }
        try {
            return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
