// Stands in for the client options the DI graph hands on (contents never read in this tree).
package unnamed;

public final class ClientOptions {
}
