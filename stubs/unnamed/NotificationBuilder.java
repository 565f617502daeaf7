// Stand-in for the bundled notification-builder fragment (androidx core, not on Maven Central): fields are collected, then build() hands them to the framework builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public int priority;
    public PendingIntent contentIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public boolean usesChronometer;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setFlag(int flag) {
        notification.flags |= flag;
    }

    /**
     * This passes on only the time, icon, defaults, priority, content intent, title, text and
     * chronometer, while NotificationCompat.Builder copies every field it holds.
     */
    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        Notification built = builder.setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setDefaults(notification.defaults)
                .setPriority(priority)
                .setContentIntent(contentIntent)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setUsesChronometer(usesChronometer)
                .build();
        built.flags |= notification.flags;
        return built;
    }
}
