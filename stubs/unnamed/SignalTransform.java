// Stand-in for the ad SDK's signals config-update transform (ConfigBuilder).
package unnamed;

public interface SignalTransform {
    Object applyConfigUpdate(Object batch);
}
