// Stands in for the ad SDK's future helpers (immediate results and async chaining).
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class rd {
    public static xb0 s(Object value) {
        SettableResult result = new SettableResult();
        result.set(value);
        return result;
    }

    public static xb0 z(Throwable error) {
        SettableResult result = new SettableResult();
        result.setException(error);
        return result;
    }

    // When input completes, runs fn on executor with its value and mirrors the future fn returns.
    public static xb0 L(xb0 input, nz3 fn, Executor executor) {
        SettableResult out = new SettableResult();
        input.addListener(() -> {
            try {
                xb0 next = fn.k(input.get());
                next.addListener(() -> mirror(next, out), ok2.h);
            } catch (ExecutionException e) {
                out.setException(e.getCause());
            } catch (Throwable t) {
                out.setException(t);
            }
        }, executor);
        return out;
    }

    private static void mirror(xb0 from, SettableResult to) {
        try {
            to.set(from.get());
        } catch (ExecutionException e) {
            to.setException(e.getCause());
        } catch (Throwable t) {
            to.setException(t);
        }
    }
}
