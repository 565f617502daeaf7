// Stand-in for the media library's byte-source factory (ConfigBuilder).
package unnamed;

public interface ByteSupplierFactory {
    ByteSupplier createByteSource();
}
