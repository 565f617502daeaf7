// Stands in for the bundled protobuf-lite runtime: a message schema, as SchemaRegistry caches it.
package unnamed;

public interface Schema {
}
