// Stands in for the DI graph's preset factories; sessionStateFactory builds a new SessionState.
package unnamed;

public final class PresetFactories {
    public static final bj4 sessionStateFactory = SessionState::new;
}
