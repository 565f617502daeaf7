// Stands in for the ad SDK's app-open callback interface (error delivery).
package unnamed;

public interface AppOpenCallback {
    void onFailure(AdErrorParcel error);
}
