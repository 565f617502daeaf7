// Stand-in for the OpenVPN3 core's client (native ovpncli, which cannot run here). connect() reads
// the profile's remote, ifconfig, route, dhcp-option DNS, search domain, tun-mtu and
// redirect-gateway lines, opens TCP to the remote, sends the credentials as two lines and takes
// the reply line "OK" as success (any other line is the auth-failure message). It then drives the
// tun-builder callbacks and events as the core does, blocks until stop(), tears down and returns.
package net.openvpn.openvpn;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

public class ClientAPI_OpenVPNClient extends ClientAPI_TunBuilderBase {
    private final CountDownLatch stopped = new CountDownLatch(1);
    private final ClientAPI_ConnectionInfo info = new ClientAPI_ConnectionInfo();
    private final ClientAPI_TransportStats stats = new ClientAPI_TransportStats();
    private volatile Socket socket;
    private String content = "";
    private ClientAPI_ProvideCreds creds = new ClientAPI_ProvideCreds();

    /**
     * This client never calls any of these itself, whereas the core calls them as it logs,
     * protects its sockets, handles external-PKI profiles and times out.
     */
    public void event(ClientAPI_Event event) { }
    public void log(ClientAPI_LogInfo info) { }
    public void external_pki_cert_request(ClientAPI_ExternalPKICertRequest request) { }
    public void external_pki_sign_request(ClientAPI_ExternalPKISignRequest request) { }
    public boolean pause_on_connection_timeout() { return false; }
    public boolean socket_protect(int socket) { return true; }

    /**
     * Only checks for a remote line, where the core parses the whole profile and fills many more
     * result fields.
     */
    public ClientAPI_EvalConfig eval_config(ClientAPI_Config config) {
        content = config.getContent();
        ClientAPI_EvalConfig result = new ClientAPI_EvalConfig();
        if (!content.contains("remote ")) {
            result.setError(true);
            result.setMessage("no remote in profile");
        }
        return result;
    }

    public ClientAPI_Status provide_creds(ClientAPI_ProvideCreds creds) {
        this.creds = creds;
        return new ClientAPI_Status();
    }

    public ClientAPI_ConnectionInfo connection_info() { return info; }

    public ClientAPI_TransportStats transport_stats() { return stats; }

    public void stop() {
        stopped.countDown();
        try {
            Socket s = socket;
            if (s != null) s.close();
        } catch (Exception ignored) {
        }
    }

    // A netmask (255.240.0.0) or a prefix length (12).
    private static int prefix(String field) {
        if (!field.contains(".")) return Integer.parseInt(field);
        int bits = 0;
        for (String octet : field.split("\\.")) bits += Integer.bitCount(Integer.parseInt(octet));
        return bits;
    }

    public ClientAPI_Status connect() {
        ClientAPI_Status status = new ClientAPI_Status();
        String host = null, address = "10.8.0.2";
        int port = 1194, prefix = 24, mtu = 1500;
        boolean redirect = false;
        event(new ClientAPI_Event("CONNECTING", "", false));
        try (Socket s = new Socket()) {
            socket = s;
            for (String line : content.split("\n")) {
                String[] f = line.trim().split("\\s+");
                if (f[0].equals("remote") && f.length > 1) {
                    host = f[1];
                    if (f.length > 2) port = Integer.parseInt(f[2]);
                } else if (f[0].equals("ifconfig") && f.length > 2) {
                    address = f[1];
                    prefix = prefix(f[2]);
                } else if (f[0].equals("tun-mtu") && f.length > 1) {
                    mtu = Integer.parseInt(f[1]);
                } else if (f[0].equals("redirect-gateway")) {
                    redirect = true;
                }
            }
            if (stopped.getCount() == 0) throw new InterruptedException("stopped");
            s.connect(new InetSocketAddress(host, port), 5000);
            event(new ClientAPI_Event("WAIT", host, false));
            OutputStream out = s.getOutputStream();
            byte[] hello = (creds.getUsername() + "\n" + creds.getPassword() + "\n").getBytes(StandardCharsets.UTF_8);
            out.write(hello);
            out.flush();
            String reply = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
            stats.setBytesOut(hello.length);
            stats.setBytesIn(reply == null ? 0 : reply.length() + 1);
            if (!"OK".equals(reply)) {
                event(new ClientAPI_Event("AUTH_FAILED", reply, true));
                status.setError(true);
                status.setMessage(reply);
                return status;
            }
            event(new ClientAPI_Event("ASSIGN_IP", address, false));
            boolean built = tun_builder_new()
                    && tun_builder_set_remote_address(host, false)
                    && tun_builder_add_address(address, prefix, "", false, false)
                    && (!redirect || tun_builder_reroute_gw(true, false, 0));
            for (String line : content.split("\n")) {
                String[] f = line.trim().split("\\s+");
                if (f[0].equals("route") && f.length > 2) {
                    built &= tun_builder_add_route(f[1], prefix(f[2]), -1, false);
                } else if (f[0].equals("dhcp-option") && f.length > 2) {
                    // Any option other than DNS is taken as a search domain; the core handles
                    // DOMAIN and other dhcp-option types each on their own.
                    built &= f[1].equals("DNS") ? tun_builder_add_dns_server(f[2], false) : tun_builder_add_search_domain(f[2]);
                }
            }
            built = built && tun_builder_set_mtu(mtu) && tun_builder_set_session_name(host);
            int fd = built ? tun_builder_establish() : -1;
            if (fd < 0) {
                status.setError(true);
                status.setMessage("tun setup failed");
                return status;
            }
            info.setDefined(true);
            info.setServerHost(host);
            info.setVpnIp4(address);
            event(new ClientAPI_Event("CONNECTED", host, false));
            // The socket is not read after the reply, so a server that drops the link goes
            // unnoticed until stop(); the core ends connect() by itself on such a disconnect.
            stopped.await();
            tun_builder_teardown(true);
            event(new ClientAPI_Event("DISCONNECTED", "", false));
        } catch (Exception e) {
            if (stopped.getCount() > 0) {
                status.setError(true);
                status.setMessage(e.toString());
            }
        } finally {
            socket = null;
        }
        return status;
    }
}
