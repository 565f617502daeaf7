// Stand-in for the HTTP library's fatal-error log; never throws.
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    public static void fail(String message, Throwable error) {
        Log.e("Volley", message, error);
    }
}
