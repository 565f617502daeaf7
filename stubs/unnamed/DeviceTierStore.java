// Stand-in for the ad SDK's device tier store.
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class DeviceTierStore {
    public final Context context;
    public final AtomicReference<AvailableMemoryTier> availableMemoryTier = new AtomicReference<>();
    public final AtomicReference<ProcessorTier> processorTier = new AtomicReference<>();
    public final AtomicReference<AdvertisedMemoryTier> advertisedMemoryTier = new AtomicReference<>();

    public DeviceTierStore(Context context) {
        this.context = context;
    }
}
