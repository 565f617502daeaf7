package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/**
 * Stored values come either as typed (from the server list) or Base64-encoded (saved locally):
 * a value that is whole Base64 of UTF-8 text is decoded, any other is kept as it is.
 */
public final class TextCodec {
    public static String decode(String value) {
        String trimmed = value.trim();
        try {
            byte[] bytes = Base64.decode(trimmed, Base64.DEFAULT);
            if (trimmed.isEmpty() || !Base64.encodeToString(bytes, Base64.NO_WRAP).equals(trimmed.replace("\n", ""))) {
                return value;
            }
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (IllegalArgumentException | CharacterCodingException e) {
            return value;
        }
    }
}
