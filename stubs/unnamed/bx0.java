// Stands in for the bundled coroutine runtime: a lazy sequence.
package unnamed;

import java.util.Iterator;

public interface bx0 {
    Iterator iterator();
}
