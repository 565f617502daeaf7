// Stands in for the ad SDK's remote event callback interface.
package unnamed;

public interface r92 {
    void A1(AdEventParcel event);
}
