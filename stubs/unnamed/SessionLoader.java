// Stand-in for the ad SDK's session loader: state 1 idle, 2 loading, others closed; the load runs over its connection.
package unnamed;

public final class SessionLoader {
    public final Object lock = new Object();
    public int state = 1;
    public boolean loading;
    public LoadRequest request;
    public Connection connection;
    public SettableResult result = new SettableResult();

    public interface Connection {
        void connect();
    }
}
