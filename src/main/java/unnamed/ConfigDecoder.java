package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Decodes the stored V2Ray content: a Base64 text (as subscription content is sent) gives its
 * decoded text, anything else (a share link or a JSON config) is returned as it is.
 */
public final class ConfigDecoder {
    private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/=_\\-\\s]+");

    public static String decode(String content) {
        if (content == null) return null;
        String text = content.trim();
        if (text.isEmpty() || !BASE64.matcher(text).matches()) return text;
        try {
            return new String(Base64.decode(text,
                    text.indexOf('-') >= 0 || text.indexOf('_') >= 0 ? Base64.URL_SAFE : Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
