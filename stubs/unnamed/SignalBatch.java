// Stand-in for the ad SDK's batch of signal entries.
package unnamed;

import java.util.ArrayList;

public final class SignalBatch {
    public final Entries entries = new Entries();

    public static final class Entries {
        public final ArrayList items = new ArrayList();
    }
}
