// Stands in for the bundled coroutine runtime: a one-argument function.
package unnamed;

import kotlin.Function;

public interface j extends Function {
    Object invoke(Object argument);
}
