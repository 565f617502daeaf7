// Stands in for the engine's setup bundle built by ServiceFactory.
package unnamed;

public final class EngineSetup {
    public final ScopeState state;
    public final ScopeStore store;
    public final SessionBundle sessionBundle;
    public final SessionRegistry sessionRegistry;
    public final ModuleSettings settings;
    public final EnvironmentInfo environment;
    public final SessionState sessionState;
    public final ListenerGroup listeners;
    public final SessionWatcher watcher;
    public final StateTracker tracker;
    public final UsageReporter usageReporter;

    public EngineSetup(ScopeState state, ScopeStore store, SessionBundle sessionBundle, SessionRegistry sessionRegistry, ModuleSettings settings, EnvironmentInfo environment, SessionState sessionState, ListenerGroup listeners, SessionWatcher watcher, StateTracker tracker, UsageReporter usageReporter) {
        this.state = state;
        this.store = store;
        this.sessionBundle = sessionBundle;
        this.sessionRegistry = sessionRegistry;
        this.settings = settings;
        this.environment = environment;
        this.sessionState = sessionState;
        this.listeners = listeners;
        this.watcher = watcher;
        this.tracker = tracker;
        this.usageReporter = usageReporter;
    }
}
