// Stand-in for the ad SDK's signal handler and listener maps (a consent handler's target keeps its listener here too).
package unnamed;

import java.util.HashMap;

public final class HandlerRegistry {
    public Object handlers = new HashMap();
    public Object listeners = new HashMap();
}
