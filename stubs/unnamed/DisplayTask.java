// Stand-in for the ad SDK's native display task: tells the JS target that the native ad is shown.
package unnamed;

import java.util.HashMap;

public final class DisplayTask implements Runnable {
    public final JsMessageTarget target;
    public final int kind;

    public DisplayTask(JsMessageTarget target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.sendMessage("nativeDisplay", new HashMap());
    }
}
