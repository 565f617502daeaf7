// Stand-in for the bundled platform back callback (API 34): forwards each back step to its action.
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackImpl implements OnBackAnimationCallback {
    public final BackInvokeAction onStarted;
    public final BackInvokeAction onProgressed;
    public final BackCancelAction onInvoked;
    public final BackCancelAction onCancelled;

    public BackCallbackImpl(BackInvokeAction onStarted, BackInvokeAction onProgressed, BackCancelAction onInvoked, BackCancelAction onCancelled) {
        this.onStarted = onStarted;
        this.onProgressed = onProgressed;
        this.onInvoked = onInvoked;
        this.onCancelled = onCancelled;
    }

    @Override
    public void onBackStarted(BackEvent event) {
        onStarted.invoke(event);
    }

    @Override
    public void onBackProgressed(BackEvent event) {
        onProgressed.invoke(event);
    }

    @Override
    public void onBackInvoked() {
        onInvoked.invoke();
    }

    @Override
    public void onBackCancelled() {
        onCancelled.invoke();
    }
}
