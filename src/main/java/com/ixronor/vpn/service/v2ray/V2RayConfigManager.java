/*
 * Builds a V2Ray core config string from stored content. convertToConfig trims the text and picks
 * a branch by its prefix. A JSON object is parsed as given. A vmess link's base64 JSON body, or a
 * vless URI, is read into host, port, id and stream fields, and outbound assembles a config
 * holding that one outbound. Any other prefix, a result without outbounds, or any parse error
 * yields null.
 */
package com.ixronor.vpn.service.v2ray;

import android.net.Uri;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixronor.vpn.service.v2ray.data.model.HeaderBean;

import java.nio.charset.StandardCharsets;

/**
 * Turns the stored V2Ray content into a core config: a JSON config as it is, or a vmess:// or
 * vless:// link made into one outbound. With an inbound asked for, a local SOCKS inbound is set.
 */
public final class V2RayConfigManager {
    public static final int SOCKS_PORT = 10808;

    public static String convertToConfig(String content, boolean withInbound) {
        try {
            String text = content.trim();
            JsonObject config;
            if (text.startsWith("{")) {
                config = JsonParser.parseString(text).getAsJsonObject();
            } else if (text.startsWith("vmess://")) {
                JsonObject link = JsonParser.parseString(new String(Base64.decode(text.substring(8), Base64.DEFAULT), StandardCharsets.UTF_8)).getAsJsonObject();
                config = outbound("vmess", link.get("add").getAsString(), link.get("port").getAsInt(), link.get("id").getAsString(),
                        str(link, "net", "tcp"), str(link, "type", "none"), str(link, "tls", ""), str(link, "sni", ""));
            } else if (text.startsWith("vless://")) {
                Uri uri = Uri.parse(text);
                // The user info before "@" is the id. The query parameters type, headerType,
                // security and sni fill network, header type, security and server name.
                config = outbound("vless", uri.getHost(), uri.getPort(), uri.getUserInfo(), param(uri, "type", "tcp"),
                        param(uri, "headerType", "none"), param(uri, "security", ""), param(uri, "sni", ""));
            } else {
                return null;
            }
            // Only a raw JSON config can lack outbounds here, because both link branches always
            // build one.
            if (!config.has("outbounds")) return null;
            // A config that already has inbounds keeps them untouched, even when withInbound is
            // true.
            if (withInbound && !config.has("inbounds")) {
                JsonObject inbound = new JsonObject();
                inbound.addProperty("listen", "127.0.0.1");
                inbound.addProperty("port", SOCKS_PORT);
                inbound.addProperty("protocol", "socks");
                JsonArray inbounds = new JsonArray();
                inbounds.add(inbound);
                config.add("inbounds", inbounds);
            }
            return config.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject link, String key, String fallback) {
        // An empty value counts as missing, so "net":"" becomes "tcp".
        return link.has(key) && !link.get(key).getAsString().isEmpty() ? link.get(key).getAsString() : fallback;
    }

    private static String param(Uri uri, String key, String fallback) {
        String value = uri.getQueryParameter(key);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static JsonObject outbound(String protocol, String host, int port, String id, String network, String headerType, String security, String sni) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        // A vless user gets encryption "none", while a vmess user carries only its id.
        if (protocol.equals("vless")) user.addProperty("encryption", "none");
        JsonArray users = new JsonArray();
        users.add(user);
        JsonObject server = new JsonObject();
        server.addProperty("address", host);
        server.addProperty("port", port);
        server.add("users", users);
        JsonArray servers = new JsonArray();
        servers.add(server);
        JsonObject settings = new JsonObject();
        settings.add("vnext", servers);
        JsonObject stream = new JsonObject();
        stream.addProperty("network", network);
        // The header object is written only for tcp. With network "ws", for example, headerType is
        // ignored.
        if (network.equals("tcp")) {
            HeaderBean header = new HeaderBean();
            header.type = headerType;
            JsonObject tcp = new JsonObject();
            tcp.add("header", new Gson().toJsonTree(header));
            stream.add("tcpSettings", tcp);
        }
        // "tls" sets security "tls" plus a tlsSettings object, and "reality" gives
        // realitySettings. Both "" and "none" add nothing, so sni is then dropped.
        if (!security.isEmpty() && !security.equals("none")) {
            stream.addProperty("security", security);
            JsonObject tls = new JsonObject();
            if (!sni.isEmpty()) tls.addProperty("serverName", sni);
            stream.add(security + "Settings", tls);
        }
        JsonObject out = new JsonObject();
        out.addProperty("protocol", protocol);
        out.add("settings", settings);
        out.add("streamSettings", stream);
        JsonArray outbounds = new JsonArray();
        outbounds.add(out);
        JsonObject config = new JsonObject();
        config.add("outbounds", outbounds);
        return config;
    }
}
