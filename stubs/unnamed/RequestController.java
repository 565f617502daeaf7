// Stand-in for the ad SDK's request controller and its completion listener.
package unnamed;

public final class RequestController {
    public CompletionListener listener;

    public interface CompletionListener {
        void onCompleted();
    }
}
