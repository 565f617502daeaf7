/*
 * Base activity that turns the user's saved server and network choice into connection settings.
 * onCreate must run first, because it creates the ConfigBuilder, the ProfileSource bound to this
 * activity and the SettingsStore, and takes the shared ProfileRepository. applySelectedProfile
 * reads the server entry and the network entry at the saved indexes and writes their fields
 * through configBuilder.target, cast to SettingsStore. It returns false only when the key check
 * fails or the server index is unusable. hideSystemBars adjusts the status bar appearance.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;

import com.ixronor.vpn.OtpKeyAuthManager;
import com.ixronor.vpn.service.vpn.OpenVPNService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class VpnActivity extends AppCompatActivity {
    public SettingsStore prefs;
    public ProfileSource profileSource;
    public ProfileRepository appContainer;
    public OpenVPNService vpnService = null;
    public ConfigBuilder configBuilder;
    /**
     * Created with the activity itself, before onCreate runs.
     */
    public final ServiceCallbacks serviceConnection = new ServiceCallbacks(0, this);

    static {
        ObfuscationData.get(-53807828642162L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configBuilder = new ConfigBuilder(7);
        ProfileSource source = new ProfileSource();
        source.context = this;
        profileSource = source;

        // permitAll disables StrictMode's checks for this thread, so disk and network calls made
        // on the main thread are not reported.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        prefs = new SettingsStore(this, 10);
        ProfileRepositoryHolder holder = ProfileRepositoryHolder.getInstance();
        ProfileRepository repository;
        // Reading the field under the holder's lock sees a repository stored by another thread
        // under the same lock.
        synchronized (holder) {
            repository = (ProfileRepository) holder.repository;
        }
        appContainer = repository;
    }

    // Returns the string stored under key, or the default when the entry has no such key.
    public static String getConfigValue(ProfileEntry entry, String key) {
        // Only a missing key gives the default; a present key is always read through get(key).getString().
        if (entry.fields.containsKey(key)) {
            return entry.get(key).getString();
        }
        // Every missing key yields the same default string from the static lookup, whatever the
        // key.
        return ObfuscationData.get(-53803533674866L);
    }

    public final boolean applySelectedProfile() {

        // The key check comes first; when it fails, the activation dialog is shown and nothing is
        // written.
        if (!OtpKeyAuthManager.isKeyValid(this)) {
            OtpKeyAuthManager.showActivationDialog(this);
            return false;
        }

        // Both groups are fetched before any checks; the network group is used only once a valid
        // server is found.
        ProfileGroup serverConfigD = profileSource.getServerConfigs();
        ProfileGroup networkConfigD = profileSource.getNetworkConfigs();

        // Saved index of the chosen server; it is range-checked against the server list below.
        int id = prefs.getIntOrZero(ObfuscationData.get(-44384670394738L));

        if (serverConfigD != null) {
            ArrayList servers = serverConfigD.items;
            // For example, with three servers, id 0 to 2 passes, while 3 or -1 skips everything
            // and returns false.
            if (!servers.isEmpty() && id >= 0 && id < servers.size()) {
                // Extract server config
                ProfileEntry serverEntry = serverConfigD.getItem(id).getProfile();
                LinkedHashMap<String, ProfileValue> serverFields = serverEntry.fields;
                // Every server field is read up front, so a missing key gives its default instead
                // of failing later; the branches below decide which ones get written.
                String nameNetworkSI = getConfigValue(serverEntry, ObfuscationData.get(-51591625517426L));
                String serverHost = getConfigValue(serverEntry, ObfuscationData.get(-51638870157682L));
                String serverHostAlt = getConfigValue(serverEntry, ObfuscationData.get(-51677524863346L));
                String serverPortAlt = getConfigValue(serverEntry, ObfuscationData.get(-51724769503602L));
                String serverPort = getConfigValue(serverEntry, ObfuscationData.get(-51789194013042L));
                String serverPortSecondary = getConfigValue(serverEntry, ObfuscationData.get(-51823553751410L));
                String sslPort = getConfigValue(serverEntry, ObfuscationData.get(-51857913489778L));
                String sslPortSecondary = getConfigValue(serverEntry, ObfuscationData.get(-51922337999218L));
                String dnsttNameserver = getConfigValue(serverEntry, ObfuscationData.get(-51969582639474L));
                String dnsttPubkey = getConfigValue(serverEntry, ObfuscationData.get(-52016827279730L));
                String dnsttDNS = getConfigValue(serverEntry, ObfuscationData.get(-52059776952690L));
                String serverProxyHostAlt = getConfigValue(serverEntry, ObfuscationData.get(-52102726625650L));
                String serverProxyPortAlt = getConfigValue(serverEntry, ObfuscationData.get(-52137086364018L));
                // False when the key is absent; get(...).getBoolean() is called only when the key is present.
                boolean signInEnabled = serverFields.containsKey(ObfuscationData.get(-52180036036978L))
                        && serverEntry.get(ObfuscationData.get(-52180036036978L)).getBoolean();
                String usernameSource = getConfigValue(serverEntry, ObfuscationData.get(-52265935382898L));
                String passwordSource = getConfigValue(serverEntry, ObfuscationData.get(-52304590088562L));
                // statusOvpn follows the same rule: false unless the key is present and its value
                // is true.
                boolean statusOvpn = serverFields.containsKey(ObfuscationData.get(-52343244794226L))
                        && serverEntry.get(ObfuscationData.get(-52343244794226L)).getBoolean();
                String configOvpn = getConfigValue(serverEntry, ObfuscationData.get(-52429144140146L));
                String v2rayConfig = getConfigValue(serverEntry, ObfuscationData.get(-52476388780402L));
                String udpHysteria = getConfigValue(serverEntry, ObfuscationData.get(-52502158584178L));
                // configTypeProxy gates the OpenVPN and credential writes, while vpnType from the
                // network entry chooses the port and mode writes.
                String configTypeProxy = getConfigValue(serverEntry, ObfuscationData.get(-52545108257138L));

                // When there is no default config, a fallback string from the static lookup is
                // used instead.
                ProfileEntry defaultCfg = profileSource.getDefaultConfig();
                String defaultOvpnConfig = defaultCfg != null
                        ? getConfigValue(defaultCfg, ObfuscationData.get(-52592352897394L))
                        : ObfuscationData.get(-52639597537650L);

                if (!servers.isEmpty()) {
                    ((SettingsStore) configBuilder.target).putString("NAME_SERVER", nameNetworkSI);
                    ((SettingsStore) configBuilder.target).putString("SERVER_HOST", serverHost);

                    // Only this config type writes the OpenVPN config, the sign-in flag and the
                    // credentials.
                    if (configTypeProxy.equals(ObfuscationData.get(-52643892504946L))) {
                        // statusOvpn picks the server's own OpenVPN config; otherwise the default
                        // config's text is stored.
                        if (statusOvpn) {
                            ((SettingsStore) configBuilder.target).putString("OPENVPN_CINFIG", configOvpn);
                        } else {
                            ((SettingsStore) configBuilder.target).putString("OPENVPN_CINFIG", defaultOvpnConfig);
                        }

                        ((SettingsStore) configBuilder.target).putBoolean("ENABLE_SIGNIN", signInEnabled);
                        // When sign-in is on, the server's own credentials are stored as read;
                        // otherwise the locally saved ones are encoded first.
                        if (signInEnabled) {
                            ((SettingsStore) configBuilder.target).putString("USERNAME_SERVER", usernameSource);
                            ((SettingsStore) configBuilder.target).putString("PASSWORD_SERVER", passwordSource);
                        } else {
                            // Fall back to the locally saved credentials, Base64-encoded
                            String usernameServer = ((SharedPreferences) prefs.delegate).getString(
                                    ObfuscationData.get(-45973808294258L), ObfuscationData.get(-52734086818162L));
                            // Base64 flag 0 is the default encoder, which ends non-empty output
                            // with a line break; for example "ab" becomes "YWI=\n", and that text
                            // is what gets stored.
                            usernameServer = new String(
                                    Base64.encode(usernameServer.getBytes(StandardCharsets.UTF_8), 0),
                                    StandardCharsets.UTF_8);
                            ((SettingsStore) configBuilder.target).putString("USERNAME_SERVER", usernameServer);

                            // The password follows the same path as the username, with its own
                            // keys.
                            String passwordServer = ((SharedPreferences) prefs.delegate).getString(
                                    ObfuscationData.get(-46033937836402L), ObfuscationData.get(-52794216360306L));
                            passwordServer = new String(
                                    Base64.encode(passwordServer.getBytes(StandardCharsets.UTF_8), 0),
                                    StandardCharsets.UTF_8);
                            ((SettingsStore) configBuilder.target).putString("PASSWORD_SERVER", passwordServer);
                        }
                    }
                }

                // Extract network config
                int networkID = prefs.getIntOrZero(ObfuscationData.get(-43577216543090L));

                if (networkConfigD != null) {
                    ArrayList networks = networkConfigD.items;
                    // Same range rule as the server index; a failing network index skips straight
                    // to the final return true.
                    if (!networks.isEmpty() && networkID >= 0 && networkID < networks.size()) {
                        ProfileEntry networkEntry = networkConfigD.getItem(networkID).getProfile();
                        LinkedHashMap<String, ProfileValue> networkFields = networkEntry.fields;
                        String nameNetwork = getConfigValue(networkEntry, ObfuscationData.get(-52871525771634L));
                        String configSNI = getConfigValue(networkEntry, ObfuscationData.get(-52923065379186L));
                        String configPayload = getConfigValue(networkEntry, ObfuscationData.get(-52940245248370L));
                        // The DNS value uses its own fallback key, separate from getConfigValue's
                        // default.
                        String configDns = networkFields.containsKey(ObfuscationData.get(-52974604986738L))
                                ? networkEntry.get(ObfuscationData.get(-52974604986738L)).getString()
                                : ObfuscationData.get(-53060504332658L);
                        boolean configProxy = networkFields.containsKey(ObfuscationData.get(-53064799299954L))
                                && networkEntry.get(ObfuscationData.get(-53064799299954L)).getBoolean();
                        String configProxyHost = getConfigValue(networkEntry, ObfuscationData.get(-53167878515058L));
                        String configProxyPort = getConfigValue(networkEntry, ObfuscationData.get(-53215123155314L));
                        // vpnType picks one branch below. The tests run in order and the first
                        // match wins; when none matches, only NAME_NETWORK is added before the
                        // final return true.
                        String vpnType = getConfigValue(networkEntry, ObfuscationData.get(-53258072828274L));
                        String proxyType = getConfigValue(networkEntry, ObfuscationData.get(-53331087272306L));

                        ((SettingsStore) configBuilder.target).putString("NAME_NETWORK", nameNetwork);

                        // Apply the settings of the selected network's connection type
                        if (vpnType.equals(ObfuscationData.get(-53545835637106L))) {
                            // Within this branch, a proxyType match selects mode 0 with sslPort,
                            // and anything else selects mode 1 with sslPortSecondary.
                            if (ObfuscationData.get(-53760584001906L).equals(proxyType)) {
                                configBuilder.setVpnMode(0);
                                configBuilder.setServerPort(sslPort);
                            } else {
                                configBuilder.setVpnMode(1);
                                configBuilder.setServerPort(sslPortSecondary);
                            }

                            ((SettingsStore) configBuilder.target).putInt(1, "PROXYMode");
                            ((SettingsStore) configBuilder.target).putString("SNI", configSNI);
                            // Unlike the other branches, this one ends at the final return true,
                            // which gives the same result.
                        } else if (vpnType.equals(ObfuscationData.get(-53580195375474L))) {
                            // The DNSTT branch only sets the mode; it writes no server port.
                            if (ObfuscationData.get(-53782058838386L).equals(proxyType)) {
                                configBuilder.setVpnMode(0);
                            } else {
                                configBuilder.setVpnMode(1);
                            }

                            ((SettingsStore) configBuilder.target).putInt(2, "PROXYMode");
                            ((SettingsStore) configBuilder.target).putString("DNSTT_SERVERNAME", dnsttNameserver);
                            ((SettingsStore) configBuilder.target).putString("DNSTT_PUBLICKEY", dnsttPubkey);
                            // The network's DNS wins unless it is empty; for example, configDns ""
                            // stores dnsttDNS.
                            String dns = TextUtils.isEmpty(configDns) ? dnsttDNS : configDns;
                            ((SettingsStore) configBuilder.target).putString("DNSTT_DNS", dns);
                            return true;
                        } else if (vpnType.equals(ObfuscationData.get(-53614555113842L))) {
                            // Mode 3 stores only the udpHysteria text; ports and proxy keys keep
                            // their earlier values.
                            configBuilder.setVpnMode(3);
                            ((SettingsStore) configBuilder.target).putString("UDP_HYSTERIA", udpHysteria);
                            return true;
                        } else if (vpnType.equals(ObfuscationData.get(-53670389688690L))) {
                            configBuilder.setVpnMode(2);
                            ((SettingsStore) configBuilder.target).putString("V2RAY_CONTENT", v2rayConfig);
                            ((SettingsStore) configBuilder.target).putBoolean("ENABLE_SIGNIN", true);
                            return true;
                        } else if (vpnType.equals(ObfuscationData.get(-53399806749042L))) {
                            // proxyType picks mode 0 with serverPort, or mode 1 with
                            // serverPortSecondary.
                            if (ObfuscationData.get(-53717634328946L).equals(proxyType)) {
                                configBuilder.setVpnMode(0);
                                configBuilder.setServerPort(serverPort);
                            } else {
                                configBuilder.setVpnMode(1);
                                configBuilder.setServerPort(serverPortSecondary);
                            }

                            ((SettingsStore) configBuilder.target).putInt(0, "PROXYMode");
                            ((SettingsStore) configBuilder.target).putString("PAYLOAD", configPayload);

                            // With configProxy set, the proxy comes from the server entry's
                            // alternate host and port; otherwise it comes from the network entry's
                            // own.
                            if (configProxy) {
                                ((SettingsStore) configBuilder.target).putString("PROXY_HOST", serverProxyHostAlt);
                                ((SettingsStore) configBuilder.target).putString("PROXY_PORT", serverProxyPortAlt);
                                return true;
                            }
                            ((SettingsStore) configBuilder.target).putString("PROXY_HOST", configProxyHost);
                            ((SettingsStore) configBuilder.target).putString("PROXY_PORT", configProxyPort);
                            return true;
                        } else if (vpnType.equals(ObfuscationData.get(-53447051389298L))) {
                            ((SettingsStore) configBuilder.target).putString("SERVER_HOST", serverHostAlt);
                            // The port here also comes from the alternate value, and it is set
                            // before the mode, unlike the other branches.
                            configBuilder.setServerPort(serverPortAlt);
                            if (ObfuscationData.get(-53739109165426L).equals(proxyType)) {
                                configBuilder.setVpnMode(0);
                            } else {
                                configBuilder.setVpnMode(1);
                            }

                            ((SettingsStore) configBuilder.target).putInt(0, "PROXYMode");
                            ((SettingsStore) configBuilder.target).putString("PAYLOAD", configPayload);

                            if (configProxy) {
                                ((SettingsStore) configBuilder.target).putString("PROXY_HOST", serverProxyHostAlt);
                                ((SettingsStore) configBuilder.target).putString("PROXY_PORT", serverProxyPortAlt);
                                return true;
                            }
                            ((SettingsStore) configBuilder.target).putString("PROXY_HOST", configProxyHost);
                            ((SettingsStore) configBuilder.target).putString("PROXY_PORT", configProxyPort);
                            return true;
                        } else if (vpnType.equals(ObfuscationData.get(-53369741977970L))) {
                            // Mode 0 is set first and then set again by the proxyType test below,
                            // so the final mode depends only on proxyType.
                            configBuilder.setVpnMode(0);
                            ((SettingsStore) configBuilder.target).putInt(3, "PROXYMode");
                            if (ObfuscationData.get(-53696159492466L).equals(proxyType)) {
                                configBuilder.setVpnMode(0);
                                // A non-empty serverPortAlt wins in both modes. When it is empty,
                                // mode 0 falls back to serverPort and mode 1 to
                                // serverPortSecondary.
                                if (!TextUtils.isEmpty(serverPortAlt)) {
                                    configBuilder.setServerPort(serverPortAlt);
                                    return true;
                                }
                                configBuilder.setServerPort(serverPort);
                                return true;
                            }
                            configBuilder.setVpnMode(1);
                            if (!TextUtils.isEmpty(serverPortAlt)) {
                                configBuilder.setServerPort(serverPortAlt);
                                return true;
                            }
                            configBuilder.setServerPort(serverPortSecondary);
                            return true;
                        }
                    }
                }

                // Reached when the network block is skipped or no branch matched; the server fields
                // are still written.
                return true;
            }
        }
        // Reached when the server group is null or the saved index is out of range; nothing has
        // been written in that case.
        return false;
    }

    /**
     * On API 30 and later, the window's insets controller is handed to
     * SystemBarsAppearance.clearLightStatusBars; earlier versions clear the flag directly.
     */
    public final void hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController windowInsetsController = getWindow().getInsetsController();

            // getInsetsController can return null, so the call is skipped in that case.
            if (windowInsetsController != null) {
                SystemBarsAppearance.clearLightStatusBars(windowInsetsController);
            }
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();
            // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR while keeping every other bit makes the
            // status bar use light icons; for example, a value holding only that flag becomes 0.
            uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

}
