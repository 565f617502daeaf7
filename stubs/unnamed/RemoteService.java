// Stand-in for the ad SDK's remote service.
package unnamed;

public interface RemoteService {
    PendingResult submit(ServiceRequest request, int callingUid);
}
