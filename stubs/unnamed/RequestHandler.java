// Stands in for the request handler that a DI factory builds from its inputs.
package unnamed;

public final class RequestHandler {
    public final Object source;

    public RequestHandler(Object source) {
        this.source = source;
    }
}
