// Stand-in for the bundled API-26 notification-channel helper (androidx core).
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelHelper {
    public static void createChannel(NotificationManager manager, NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }
}
