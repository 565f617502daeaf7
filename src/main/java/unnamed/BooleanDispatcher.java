/*
 * Adapts a boolean callback to one of three listener kinds, recording the kind in type so
 * onBoolean knows how to cast target. Kind 0 always gets the value, turned into an on or off call.
 * Kinds 1 and 2 get it only while the CALLBACK_ENABLED flag in the shared AdsClient instance is
 * true; otherwise the value is dropped silently.
 */
package unnamed;

import java.util.Objects;

public final class BooleanDispatcher implements BooleanCallback {
    /**
     * 0, 1 or 2, set only by the constructors and matching the type stored in target.
     */
    public final int type;
    public final Object target;

    public BooleanDispatcher(SwitchTarget switchTarget) {
        this.type = 0;
        // Null is rejected here with NullPointerException, so target is never null.
        Objects.requireNonNull(switchTarget);
        this.target = switchTarget;
    }

    public BooleanDispatcher(FlagListener flagListener) {
        this.type = 1;
        Objects.requireNonNull(flagListener);
        this.target = flagListener;
    }

    public BooleanDispatcher(FlagObserver flagObserver) {
        this.type = 2;
        Objects.requireNonNull(flagObserver);
        this.target = flagObserver;
    }

    @Override // unnamed.BooleanCallback
    public final void onBoolean(boolean enabled) {
        switch (this.type) {
            case 0:
                SwitchTarget switchTarget = (SwitchTarget) this.target;
                if (enabled) {
                    switchTarget.turnOn();
                    return;
                } else {
                    switchTarget.turnOff();
                    return;
                }
            case 1:
                ConfigFlag flag = ConfigFlags.CALLBACK_ENABLED;
                AdsClient config = AdsClient.instance;
                if (((Boolean) config.flags.get(flag)).booleanValue()) {
                    ((FlagListener) this.target).applyFlag(enabled);
                    return;
                }
                return;
            // Reached for type 2. The flag is read on every call, so toggling it takes effect
            // without rebuilding the dispatcher.
            default:
                ConfigFlag observerFlag = ConfigFlags.CALLBACK_ENABLED;
                AdsClient observerConfig = AdsClient.instance;
                if (((Boolean) observerConfig.flags.get(observerFlag)).booleanValue()) {
                    ((FlagObserver) this.target).updateFlag(enabled);
                    return;
                }
                return;
        }
    }
}
