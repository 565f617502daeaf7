// Stand-in for the ad SDK's session step run when a load's result completes: the loader stops loading.
package unnamed;

public final class SessionTask implements Runnable {
    public final SessionLoader loader;
    public final int kind;

    public SessionTask(SessionLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (loader.lock) {
            loader.loading = false;
        }
    }
}
