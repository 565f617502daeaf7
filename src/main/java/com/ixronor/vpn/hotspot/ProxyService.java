/*
 * Runs a foreground service whose ongoing notification shows this device's first non-loopback IPv4
 * address and port 8080, and gives bound clients a ProxyControlBinder. A "START_SERVICE" intent
 * looks up the address and colours the "IP Address" and "Port" labels. It then creates the
 * notification channel on Android O and later, builds the notification through NotificationBuilder
 * and goes foreground. A "STOP_SERVICE" intent leaves the foreground and stops the service, but
 * only after a START_SERVICE has set notificationBuilder. START_STICKY lets the system restart the
 * service with a null intent, which does nothing.
 */
package com.ixronor.vpn.hotspot;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ixronor.vpn.R;
import com.ixronor.vpn.ui.activity.MainHotspot;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ChannelHelper;
import unnamed.ColorHelper;
import unnamed.ForegroundServiceHelper;
import unnamed.NotificationBuilder;
import unnamed.NotificationManagerWrapper;
import unnamed.ProxyControlBinder;

public class ProxyService extends Service {

    // Notification related Fields
    public NotificationBuilder notificationBuilder;

    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind returns a new binder that is registered as its own local interface under the
        // descriptor string, so a caller in the same process asking for that descriptor gets this
        // object itself.
        ProxyControlBinder proxyControlServiceStub = new ProxyControlBinder();
        proxyControlServiceStub.attachInterface(proxyControlServiceStub, "com.simple.encodesimple.manager.IProxyControl");
        return proxyControlServiceStub;
    }


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent
        final String action = intent != null ? intent.getAction() : null;
        if(action != null) {
            switch (action) {
                case "STOP_SERVICE":
                    // A stop that arrives before any start finds notificationBuilder null and is
                    // ignored, so the service keeps running.
                    if(notificationBuilder != null){
                        stopForeground(true);
                        stopSelf();
                    }
                    break;
                case "START_SERVICE":
                    // Create Intent To Return To Back To App
                    Intent resultIntent = new Intent(this, MainHotspot.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a MainHotspot already at the top of the
                    // task instead of stacking a new one when the notification is tapped.
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    int pendingFlags;

                    // FLAG_IMMUTABLE stops whoever fires the PendingIntent from altering its
                    // contents, and Android 12 and later require an explicit mutability flag.
                    pendingFlags = PendingIntent.FLAG_IMMUTABLE;

                    final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, pendingFlags);
                    // This error text survives only if getNetworkInterfaces throws; once the
                    // enumeration is obtained, the text becomes "No IP Available" until an address
                    // is found.
                    String ipAddr = "ERROR Obtaining IP";
                    try {
                        Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
                        ipAddr = "No IP Available";
                        search:
                        while (enumeration.hasMoreElements()) {
                            NetworkInterface networkInterface = enumeration.nextElement();
                            Enumeration<InetAddress> ips = networkInterface.getInetAddresses();
                            ipAddr = "No IP Available";
                            while (ips.hasMoreElements()) {
                                InetAddress inetAddress = ips.nextElement();
                                if ((!inetAddress.isLoopbackAddress()) && (inetAddress instanceof Inet4Address)) {
                                    ipAddr = inetAddress.getHostAddress();
                                    break search;
                                }
                            }
                        }
                    } catch (SocketException se) {
                        // ipAddr keeps the error text
                    }

                    String notificationContentText = "IP Address: " + ipAddr + " Port: " + 8080;
                    final SpannableStringBuilder styledText = new SpannableStringBuilder( notificationContentText);
                    // The \b boundaries match only the whole labels, so the address digits and the
                    // port number are never coloured.
                    final Pattern patternToFindForProxyServerStartedNotification = Pattern.compile( "\\b(IP Address|Port)\\b");

                    Matcher matcher = patternToFindForProxyServerStartedNotification.matcher(notificationContentText);
                    String matchedText;
                    // The builder holds the same characters as the matched string, so each match's
                    // start and end offsets mark the label directly in styledText. Both cases
                    // apply the same accent colour.
                    while (matcher.find()) {
                        final int startPos = matcher.start();
                        final int endPos = matcher.end();
                        matchedText = notificationContentText.substring(startPos, endPos);
                        switch (matchedText){
                            case "IP Address":
                                styledText.setSpan(new ForegroundColorSpan(ColorHelper.getColor(this, R.color.colorAccent)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                            case "Port":
                                styledText.setSpan(new ForegroundColorSpan(ColorHelper.getColor(this, R.color.colorAccent)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                        }
                    }
                    // The same ID is passed to NotificationBuilder below, which ties the
                    // notification to this channel.
                    final String NOTIFICATION_CHANNEL_ID = ".notification";
                    final String channelName = getString(R.string.channel_name);
                    final String channelDescription = getString(R.string.channel_description);
                    // Notification channels exist only from Android O, so older releases skip
                    // creating one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        final int importance = NotificationManager.IMPORTANCE_DEFAULT;
                        final NotificationChannel serviceNotificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
                        serviceNotificationChannel.setDescription(channelDescription);
                        final NotificationManagerWrapper notificationManager = new NotificationManagerWrapper(ProxyService.this);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ChannelHelper.createChannel(notificationManager.manager, serviceNotificationChannel);
                        }
                    }
                    notificationBuilder = new NotificationBuilder(ProxyService.this, NOTIFICATION_CHANNEL_ID);
                    // default priority
                    notificationBuilder.priority = 0;
                    final Notification notification = notificationBuilder.notification;
                    notification.defaults = Notification.DEFAULT_VIBRATE;
                    notificationBuilder.contentIntent = pendingIntent;
                    //set status bar icon
                    notification.icon = R.mipmap.ic_launcher_foreground;
                    //set Title
                    notificationBuilder.contentTitle = NotificationBuilder.limitLength(this.getString(R.string.hotspot_on));
                    //set Text
                    notificationBuilder.contentText = NotificationBuilder.limitLength(styledText);

                    // ONLY_ALERT_ONCE limits the vibration default set above to the first post of
                    // this notification, and ONGOING_EVENT keeps the user from swiping it away.
                    notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
                    notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT);
                    notificationBuilder.usesChronometer = true;

                    // Android 14 and later start the foreground state through
                    // ForegroundServiceHelper, while earlier releases call startForeground
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ForegroundServiceHelper.startForeground(ProxyService.this, notificationBuilder.build());
                    } else {
                        // Despite its name, 2000 is used as the notification ID, so a later start
                        // with the same ID replaces this notification instead of adding another.
                        final int FOREGROUND_SERVICE_PRIORITY = 2000;
                        startForeground(FOREGROUND_SERVICE_PRIORITY, notificationBuilder.build());
                    }

                    break;
            }
        }
        // Unrecognised actions also end up here without doing anything.
        return START_STICKY;
    }
}
