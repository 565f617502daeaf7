// Stand-in for androidx.work's SettableFuture: the one settable future (SettableResult, an xb0).
package androidx.work.impl.utils.futures;

import unnamed.SettableResult;

public final class SettableFuture extends SettableResult {
}
