// Stands in for a DI factory of the engine graph: a value of the client module, picked by kind.
package unnamed;

public final class ClientFactory implements bj4 {
    public final ClientScope scope;
    public final int kind;

    public ClientFactory(ClientScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object c() {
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
