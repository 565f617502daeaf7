// Stand-in for the ad SDK's request state.
package unnamed;

public final class RequestState {
    public boolean completed;
}
