// Stands in for the bundled protobuf-lite runtime: the message parser.
package unnamed;

public interface nf4 {
    ne4 parseFrom(zd4 data, ge4 registry);
}
