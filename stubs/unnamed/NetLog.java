// Stand-in for the HTTP library's logger.
package unnamed;

import android.util.Log;

import java.util.Locale;

public final class NetLog {
    public static boolean debugEnabled = Log.isLoggable("Volley", Log.VERBOSE);

    /**
     * Unlike VolleyLog, this adds no thread or caller prefix.
     */
    public static void debug(String format, Object[] args) {
        Log.d("Volley", String.format(Locale.US, format, args));
    }

    public static void error(String message) {
        Log.e("Volley", message);
    }
}
