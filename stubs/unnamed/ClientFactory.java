// Stands in for a DI factory of the engine graph: a value of the client module, picked by kind.
package unnamed;

import javax.inject.Provider;

public final class ClientFactory implements Provider {
    public final ClientScope scope;
    public final int kind;

    public ClientFactory(ClientScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return scope.dispatcher;
            case 1:
                return scope.options;
            default:
                return scope;
        }
    }
}
