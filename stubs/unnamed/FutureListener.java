// Stand-in for the ad SDK's future listener (ConfigBuilder).
package unnamed;

public interface FutureListener {
    void applyToTarget(Object value);

    void onFailure(Throwable error);
}
