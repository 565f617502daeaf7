/*
 * Builds a platform back-gesture callback that forwards to four supplied actions, two for
 * invocation and two for cancellation.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class OnBackCallbackFactory {
    public static final OnBackCallbackFactory INSTANCE = new OnBackCallbackFactory();

    public final OnBackInvokedCallback createCallback(BackInvokeAction onBack, BackInvokeAction onBackLongPress, BackCancelAction onCancel, BackCancelAction onCancelLongPress) {
        // Each getClass() call throws NullPointerException on a null action, so no callback is
        // built with a missing action.
        onBack.getClass();
        onBackLongPress.getClass();
        onCancel.getClass();
        onCancelLongPress.getClass();
        return new BackCallbackImpl(onBack, onBackLongPress, onCancel, onCancelLongPress);
    }
}
