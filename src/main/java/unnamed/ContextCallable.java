/*
 * Defers one of two uses of the owner's source for a given context until call() runs: mode 0 calls
 * collect, and any other mode calls read.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
    public final ContextOwner owner;
    public final Context context;
    public final int mode;

    public ContextCallable(ContextOwner owner, Context context, int mode) {
	    this.mode = mode;
	    this.owner = owner;
	    this.context = context;
    }

    @Override
    public final Object call() {
	    return switch (this.mode) {
		    case 0 -> this.owner.source.collect(this.context);
		    default -> this.owner.source.read(this.context);
	    };
    }
}
