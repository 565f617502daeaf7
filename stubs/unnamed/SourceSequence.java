// Stands in for the bundled coroutine runtime: a sequence source (MultiIterable kind 1).
package unnamed;

import kotlin.sequences.Sequence;

public interface SourceSequence extends Sequence {
}
