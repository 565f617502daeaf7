// Plain stand-in for the ads SDK's configuration: keeps the application context; initOnBackground is a remote key.
package unnamed;

import android.content.Context;

public final class AdConfig {
    public static final ConfigFlag initOnBackground = new ConfigFlag("init_on_background", false);
    public static Context context;

    public static void initAdServices(Context app) {
        context = app.getApplicationContext();
    }
}
