// Stand-in for the bundled API-34 foreground-service helper (androidx core): id 2000 with the type the manifest declares.
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public final class ForegroundServiceHelper {
    public static void startForeground(Service service, Notification notification) {
        service.startForeground(2000, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
    }
}
