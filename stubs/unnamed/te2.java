// Stands in for the ad SDK's app-open callback interface (error delivery).
package unnamed;

public interface te2 {
    void t(AdErrorParcel error);
}
