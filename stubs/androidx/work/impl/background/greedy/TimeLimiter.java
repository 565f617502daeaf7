// Stand-in for androidx.work's TimeLimiter: stops a work whose time limit ran out.
package androidx.work.impl.background.greedy;

import androidx.work.impl.StartStopToken;

import java.util.function.Consumer;

public final class TimeLimiter {
    public final Consumer<StartStopToken> stopWork;

    public TimeLimiter(Consumer<StartStopToken> stopWork) {
        this.stopWork = stopWork;
    }

    public static void stopTimedOutWork(TimeLimiter limiter, StartStopToken token) {
        limiter.stopWork.accept(token);
    }
}
