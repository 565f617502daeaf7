// Stands in for the bundled source that ContextCallable collects from or reads.
package unnamed;

import android.content.Context;

public interface ContextSource {
    Object collect(Context context);

    Object read(Context context);
}
