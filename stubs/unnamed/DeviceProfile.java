// Stands in for the device profile the DI graph hands on (contents never read in this tree).
package unnamed;

public final class DeviceProfile {
}
