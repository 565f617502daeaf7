// Stand-in for the ad SDK's holder of the pending JS session.
package unnamed;

public final class SessionHolder {
    public Object result = new SettableResult();
}
