// Stand-in for the HTTP library's retry policy: attempts made and the current timeout.
package unnamed;

public final class RetryState {
    public int retryCount;
    public int timeoutMs;

    public RetryState(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
