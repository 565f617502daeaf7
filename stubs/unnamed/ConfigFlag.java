// Stands in for the ad SDK's flag key (name and default value).
package unnamed;

public final class ConfigFlag {
    public final String name;
    public final Object defaultValue;

    public ConfigFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return AdsClient.instance.flags.get(this);
    }
}
