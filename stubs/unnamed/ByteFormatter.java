// Stands in for the bundled hex formatter of byte arrays and the traffic formatter of byte counts.
package unnamed;

import android.content.res.Resources;

import java.util.Locale;

public final class ByteFormatter {
    public static String format(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return hex.toString();
    }

    // 1023 -> "1023 B", 1536 -> "1.5 KB", 5 * 2^20 -> "5.0 MB", in the screen's locale.
    public static String format(long bytes, Resources resources) {
        Locale locale = resources.getConfiguration().getLocales().get(0);
        if (bytes < 1024) return bytes + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(locale, "%.1f %s", value, units[unit]);
    }
}
