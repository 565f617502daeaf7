/*
 * Checks ProxyService's start and stop commands under Robolectric. A START_SERVICE intent returns
 * START_STICKY and puts the service in the foreground with an ongoing notification that shows an
 * address and port 8080. STOP_SERVICE then leaves the foreground and stops the service. The second
 * test shows that a null intent, or a stop before any start, leaves both untouched. The expected
 * address is computed on the test host by firstIpv4.
 */
package com.ixronor.vpn.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.ixronor.vpn.ui.activity.MainHotspot;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class ProxyServiceTest {

    @Test
    public void startShowsAddressAndPortInForegroundThenStopEndsIt() throws Exception {
        ProxyService service = Robolectric.setupService(ProxyService.class);
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent("START_SERVICE"), 0, 1));

        ShadowService shadow = shadowOf(service);
        Notification notification = shadow.getLastForegroundNotification();
        // The notification id is fixed at 2000, and the foreground type must be connected-device.
        assertEquals(2000, shadow.getLastForegroundNotificationId());
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE, service.getForegroundServiceType());
        assertEquals("IP Address: " + firstIpv4() + " Port: 8080",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Hotspot on", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's channel must already be registered with the NotificationManager, and
        // tapping the notification opens MainHotspot.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(MainHotspot.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A stop after a start both leaves the foreground and stops the service itself.
        service.onStartCommand(new Intent("STOP_SERVICE"), 0, 2);
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.isStoppedBySelf());
    }

    @Test
    public void nullIntentAndStopBeforeStartDoNothing() {
        ProxyService service = Robolectric.setupService(ProxyService.class);
        // A null intent is accepted and still returns START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        service.onStartCommand(new Intent("STOP_SERVICE"), 0, 2);

        ShadowService shadow = shadowOf(service);
        // Neither call put the service in the foreground or stopped it.
        assertNull(shadow.getLastForegroundNotification());
        assertFalse(shadow.isForegroundStopped());
        assertFalse(shadow.isStoppedBySelf());
    }

    private static String firstIpv4() throws Exception {
        // Walks the interfaces in enumeration order and returns the first IPv4 address that is not
        // loopback, or the fixed text No IP Available when there is none.
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
            }
        }
        return "No IP Available";
    }
}
