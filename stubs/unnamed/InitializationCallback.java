// Plain stand-in for the ads SDK's initialization listener.
package unnamed;

public final class InitializationCallback {
    public volatile boolean complete;

    public void onInitializationComplete() {
        complete = true;
    }
}
