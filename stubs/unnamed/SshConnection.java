// Stand-in for the SSH client connection of the bundled SSH library (its step-by-step login, session
// and forwarding calls); hands on to JSch (com.github.mwiede:jsch). Each login step is one JSch
// login over a fresh transport, so the server's offered methods are known after the first.
package unnamed;

import com.ixronor.vpn.service.vpn.SSHCoreService;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Proxy;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SocketFactory;
import com.jcraft.jsch.UIKeyboardInteractive;
import com.jcraft.jsch.UserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SshConnection {
    public static final int TIMEOUT_MS = 15000;
    public final String host;
    public final int port;
    public boolean tcpNoDelay;
    public Transport transport;
    public Proxy proxy;
    public volatile boolean authenticated;
    public Session channels;
    public final CopyOnWriteArrayList<ConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private HostKeyVerifier verifier;
    private String methods = "";

    public static final class Transport {
        public final Socket socket;

        Transport(Socket socket) {
            this.socket = socket;
        }
    }

    public SshConnection(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void addConnectionListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    // Checks that the server is reachable; the key exchange runs with each login step.
    public void connect(HostKeyVerifier verifier) throws IOException {
        this.verifier = verifier;
        if (proxy == null) {
            try (Socket probe = new Socket()) {
                probe.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            }
        }
    }

    public boolean authenticateWithNone(String user) throws IOException {
        return login(user, "none", null, null);
    }

    /**
     * Ignores user and only reads the list cached from the last failed login, which stays empty
     * until a login fails; the library's method asks the server for the remaining methods itself.
     */
    public boolean isAuthMethodAvailable(String user, String method) {
        return Arrays.asList(methods.split(",")).contains(method);
    }

    public boolean authenticateWithPassword(String user, String password) throws IOException {
        return login(user, "password", password, null);
    }

    /**
     * Unlike the library's callback-driven version, every prompt gets the same answer: the
     * PASSWORD_SERVER setting read through the answerer's settings.
     */
    public boolean authenticateInteractive(String user, SSHCoreService answerer) throws IOException {
        String answer = ConfigValues.resolve(((SecurePreferences) ((SettingsStore) answerer.settings.target).delegate)
                .getString("PASSWORD_SERVER", ""));
        return login(user, "keyboard-interactive", null, new Answers(answer));
    }

    private boolean login(String user, String method, String password, UserInfo info) throws IOException {
        try {
            Session session = new JSch().getSession(user, host, port);
            session.setHostKeyRepository(verifier);
            session.setConfig("PreferredAuthentications", method);
            // One attempt per call: JSch would otherwise retry up to 6 times.
            session.setConfig("MaxAuthTries", "1");
            if (password != null) session.setPassword(password);
            if (info != null) session.setUserInfo(info);
            if (proxy != null) {
                session.setProxy(proxy);
            } else {
                session.setSocketFactory(new Direct());
            }
            session.connect(TIMEOUT_MS);
            channels = session;
            authenticated = true;
            return true;
        } catch (JSchException e) {
            String message = String.valueOf(e.getMessage());
            int at = message.indexOf("for methods '");
            if (!message.startsWith("Auth fail")) throw new IOException(e);
            // JSch names the methods the server still offers in a message like Auth fail for
            // methods 'publickey,password'; 13 is the length of "for methods '", so the list
            // starts right after it and ends before the last quote.
            if (at >= 0) methods = message.substring(at + 13, message.lastIndexOf('\''));
            return false;
        }
    }

    public AppContainer openSession(String arg) throws JSchException {
        Channel channel = channels.openChannel("session");
        channel.connect(TIMEOUT_MS);
        AppContainer container = new AppContainer();
        container.handle = new SessionHandle(channel);
        return container;
    }

    // Sends a keep-alive; a dead connection is reported to the listeners.
    public void checkAlive() {
        Session session = channels;
        try {
            session.sendKeepAliveMsg();
            if (session.isConnected()) return;
        } catch (Exception ignored) {
        }
        for (ConnectionListener listener : listeners) {
            listener.connectionLost(null);
        }
    }

    public void close() {
        Session session = channels;
        if (session != null) session.disconnect();
        authenticated = false;
    }

    private final class Direct implements SocketFactory {
        @Override
        public Socket createSocket(String host, int port) throws IOException {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            socket.setTcpNoDelay(tcpNoDelay);
            transport = new Transport(socket);
            return socket;
        }

        @Override
        public InputStream getInputStream(Socket socket) throws IOException {
            return socket.getInputStream();
        }

        @Override
        public OutputStream getOutputStream(Socket socket) throws IOException {
            return socket.getOutputStream();
        }
    }

    private static final class Answers implements UserInfo, UIKeyboardInteractive {
        private final String answer;

        Answers(String answer) {
            this.answer = answer;
        }

        @Override
        public String[] promptKeyboardInteractive(String destination, String name, String instruction, String[] prompt, boolean[] echo) {
            String[] answers = new String[prompt.length];
            Arrays.fill(answers, answer);
            return answers;
        }

        @Override public String getPassphrase() { return null; }
        @Override public String getPassword() { return null; }
        @Override public boolean promptPassword(String message) { return false; }
        @Override public boolean promptPassphrase(String message) { return false; }
        @Override public boolean promptYesNo(String message) { return false; }
        @Override public void showMessage(String message) { }
    }
}
