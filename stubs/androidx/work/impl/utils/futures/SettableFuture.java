// Stand-in for androidx.work's SettableFuture: the one settable future (SettableResult, a ListenableFuture).
package androidx.work.impl.utils.futures;

import unnamed.SettableResult;

public final class SettableFuture extends SettableResult {
}
