// Stand-in for androidx core's WindowInsetsControllerCompat light-status-bar call.
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsAppearance {
    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
