// Stands in for the bundled HTTP client's connect attempt: whether it completed or timed out (it is also its lock).
package unnamed;

public final class ConnectAttempt {
    public boolean completed;
    public boolean timedOut;
}
