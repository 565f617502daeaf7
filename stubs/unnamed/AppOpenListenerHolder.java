// Stands in for the ad SDK's holder of the app-open listener (listener is an AppOpenAdListener).
package unnamed;

public final class AppOpenListenerHolder {
    public final Object listener;

    public AppOpenListenerHolder(Object listener) {
        this.listener = listener;
    }
}
