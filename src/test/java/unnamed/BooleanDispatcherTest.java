/*
 * Checks that BooleanDispatcher turns a boolean into a call on a switch target's on/off methods,
 * or on a listener or an observer. It also checks that the listener and observer paths stop firing
 * once the callback flag in the shared flag store is set false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class BooleanDispatcherTest {
    @After
    public void tearDown() {
        // The flag store hangs off a shared static instance, so clearing it keeps the disabled
        // flag from leaking into other tests.
        AdsClient.instance.flags.values.clear();
    }

    @Test
    public void dispatchesBySwitchListenerAndObserverBehindTheFlag() {
        List<String> calls = new ArrayList<>();
        BooleanDispatcher target = new BooleanDispatcher(new SwitchTarget() {
            @Override
            public void turnOn() {
                calls.add("on");
            }

            @Override
            public void turnOff() {
                calls.add("off");
            }
        });
        target.onBoolean(true);
        target.onBoolean(false);
        BooleanDispatcher listener = new BooleanDispatcher((FlagListener) enabled -> calls.add("apply " + enabled));
        BooleanDispatcher observer = new BooleanDispatcher((FlagObserver) enabled -> calls.add("update " + enabled));
        listener.onBoolean(false);
        observer.onBoolean(true);
        AdsClient.instance.flags.values.put(ConfigFlags.CALLBACK_ENABLED, false);
        listener.onBoolean(true);
        observer.onBoolean(false);
        assertEquals(List.of("on", "off", "apply false", "update true"), calls);
    }
}
