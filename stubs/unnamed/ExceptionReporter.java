// Stands in for the ad SDK's exception reporter (type of AdsRuntime.exceptionReporter): logs only.
package unnamed;

import android.util.Log;

public final class ExceptionReporter {
    public void reportException(String tag, Throwable error) {
        Log.w(tag, String.valueOf(error), error);
    }
}
