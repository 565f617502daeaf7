// Stands in for the ad SDK client singleton holding the one flag store.
package unnamed;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final FlagStore flags = new FlagStore();
}
