// Stand-in for a bundled media-library holder whose target SettingsStore.flushAndRelease releases.
package unnamed;

public final class ReleasableHost {
    public Releasable target;

    public interface Releasable {
        void release();
    }
}
