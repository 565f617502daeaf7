/*
 * Builds the notification once, keeps its builder, and reposts it with new text on each update;
 * cancel takes it down. From Android 8.0 on, the builder needs a channel, so one of low importance
 * is registered first. The first text comes from the message resource of
 * ConnectionStatus.currentState, and the icon, title, tap action and ongoing flag stay as set
 * here.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixronor.vpn.R;

/** The ongoing notification (id 1) of a connection service; its text follows the state. */
public final class ConnectionNotification {
    public static final String CHANNEL_ID = "connection";
    public final Service service;
    public final Notification.Builder builder;
    public final NotificationManager manager;

    public ConnectionNotification(Service service) {
        this.service = service;
        manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(service, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(service);
        }
        Intent launch = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        // Null when the package has no launch activity; then no tap action is set.
        if (launch != null) {
            // Recent Android releases require a mutability flag on every pending intent.
            builder.setContentIntent(PendingIntent.getActivity(service, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        builder.setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(service.getString(ConnectionStatus.getMessageRes(ConnectionStatus.currentState)))
                .setOngoing(true);
    }

    public void update(String text) {
        manager.notify(1, builder.setContentText(text).build());
    }

    // A foreground notification is only removed once its service leaves the foreground.
    public void cancel() {
        service.stopForeground(true);
        manager.cancel(1);
    }
}
