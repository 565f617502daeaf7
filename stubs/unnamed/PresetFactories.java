// Stands in for the DI graph's preset factories; sessionStateFactory builds a new SessionState.
package unnamed;

import javax.inject.Provider;

public final class PresetFactories {
    public static final Provider sessionStateFactory = SessionState::new;
}
