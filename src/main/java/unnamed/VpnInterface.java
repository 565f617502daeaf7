/*
 * Holds one ParcelFileDescriptor; close releases it and discards any IOException, so shutdown
 * paths need no error handling.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class VpnInterface {
    public final ParcelFileDescriptor descriptor;

    public VpnInterface(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void close() {
        try {
            descriptor.close();
        } catch (IOException ignored) {
        }
    }
}
