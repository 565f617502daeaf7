package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Log lines of the current connection; cleared when a new connection starts.
 */
public final class ConnectionLog {
    public static final Collection<String> entries = Collections.synchronizedList(new ArrayList<>());
}
