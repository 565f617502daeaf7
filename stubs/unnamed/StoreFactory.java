// Stand-in for the ad SDK's store factory (ConfigBuilder).
package unnamed;

public interface StoreFactory {
    Object createStore();
}
