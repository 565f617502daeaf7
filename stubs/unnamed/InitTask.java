// Plain stand-in for the ads SDK's initialization task (kind 1 on the background executor, 0 on the main one).
package unnamed;

public final class InitTask implements Runnable {
    public final AdsManager manager;
    public final int kind;

    public InitTask(AdsManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initializeOnCurrentThread();
    }
}
