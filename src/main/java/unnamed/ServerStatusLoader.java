package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.ixronor.vpn.R;
import com.ixronor.vpn.ui.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills a server's user line: at once from the last counts kept in the cache, then from the
 * server's status address (the entry's lookup value) when it is a web address. The reply's first
 * two numbers are the users online and the places. The line is written only while its tag still
 * holds the index it was loaded for.
 */
public final class ServerStatusLoader {
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    public static void load(MainActivity activity, SharedPreferences cache, String lookupValue, TextView line, int index) {
        line.setVisibility(View.VISIBLE);
        String cached = cache.getString(lookupValue, null);
        if (cached != null) show(activity, line, index, cached);
        if (lookupValue == null || !lookupValue.startsWith("http")) return;
        new Thread(() -> {
            String counts = fetch(lookupValue);
            if (counts == null) return;
            cache.edit().putString(lookupValue, counts).apply();
            activity.runOnUiThread(() -> show(activity, line, index, counts));
        }).start();
    }

    // "online,places" from the reply, or null when it cannot be had.
    private static String fetch(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                Matcher m = NUMBER.matcher(body.toString(StandardCharsets.UTF_8));
                if (!m.find()) return null;
                String online = m.group();
                return m.find() ? online + "," + m.group() : null;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static void show(MainActivity activity, TextView line, int index, String counts) {
        if (!Integer.valueOf(index).equals(line.getTag())) return;
        String[] parts = counts.split(",");
        line.setText(String.format(Locale.ENGLISH, activity.getString(R.string.detail_user),
                Long.parseLong(parts[0]), Long.parseLong(parts[1])));
        line.setTextColor(ColorResolver.getColor(activity, R.color.colorTextTintTrue));
    }
}
