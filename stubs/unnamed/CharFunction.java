// Stands in for the bundled coroutine runtime: the function MultiIterable kind 0 applies to each character (an assumption: its contract is not in the tree).
package unnamed;

import kotlin.Function;

public interface CharFunction extends Function {
    Object invoke(Object character);
}
