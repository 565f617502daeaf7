// Stand-in for the ad SDK's service request listener.
package unnamed;

public interface RequestListener {
    void onRequest(ServiceRequest request);
}
