// Stands in for the ad SDK's dialog close callback.
package unnamed;

public interface fl1 {
    void q();
}
