/*
 * Pairs a hotspot screen's root view with its switch; both are set once at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class HotspotBinding {
    public final View root;
    public final MaterialSwitch hotspotSwitch;

    public HotspotBinding(View root, MaterialSwitch hotspotSwitch) {
        this.root = root;
        this.hotspotSwitch = hotspotSwitch;
    }
}
