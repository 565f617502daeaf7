// Stand-in for lifecycle's registry event entry: handles one lifecycle event.
package unnamed;

public interface LifecycleEventSink {
    void dispatchEvent0(LifecycleEvent event);
}
