// Stands in for the engine's scope module (state, store, location, arguments).
package unnamed;

public final class ScopeHolder {
    public Object state;
    public Object store;
    public Object location;
    public ScopeArguments arguments;

    public ScopeArguments scopeArguments() {
        return arguments;
    }
}
