// Stand-in for the ad SDK's signals listener.
package unnamed;

import java.util.HashMap;

public interface SignalListener {
    void onSignals(HashMap signals);
}
