/*
 * Builds a vmess link whose body is a Base64-encoded JSON object and converts it with
 * V2RayConfigManager.convertToConfig. The resulting JSON must hold an outbound with the vmess
 * protocol, whose tcp header type is taken from the link's type field, and an inbound on port
 * 10808. Text that is not a link converts to null.
 */
package com.ixronor.vpn.service.v2ray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class V2RayConfigManagerTest {
    @Test
    public void vmessLinkBecomesAnOutboundWithItsHeaderAndALocalInbound() {
        // NO_WRAP keeps the Base64 on one line, so the link carries no embedded newline.
        String link = "vmess://" + Base64.encodeToString(
                "{\"add\":\"127.0.0.1\",\"port\":\"443\",\"id\":\"u1\",\"net\":\"tcp\",\"type\":\"http\"}".getBytes(), Base64.NO_WRAP);
        JsonObject config = JsonParser.parseString(V2RayConfigManager.convertToConfig(link, true)).getAsJsonObject();
        JsonObject out = config.getAsJsonArray("outbounds").get(0).getAsJsonObject();
        assertEquals("vmess", out.get("protocol").getAsString());
        assertEquals("http", out.getAsJsonObject("streamSettings").getAsJsonObject("tcpSettings").getAsJsonObject("header").get("type").getAsString());
        assertEquals(10808, config.getAsJsonArray("inbounds").get(0).getAsJsonObject().get("port").getAsInt());
        assertNull(V2RayConfigManager.convertToConfig("not a config", true));
    }
}
