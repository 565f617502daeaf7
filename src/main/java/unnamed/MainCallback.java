package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.ixronor.vpn.service.vpn.OpenVPNService;
import com.ixronor.vpn.ui.activity.MainActivity;

import java.util.function.Consumer;

/**
 * The main screen's callbacks, by kind: 0 VPN consent result, 1 start the OpenVPN profile,
 * 3 update info on resume, 4 update info on create.
 */
public final class MainCallback implements Consumer<Object> {
    public final MainActivity activity;
    public final int kind;

    public MainCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                // The consent screen's answer; only OK connects.
                if ((Integer) ((Pair) value).first == Activity.RESULT_OK) {
                    activity.connect();
                }
                break;
            case 1:
                // The start action SSHCoreService sends too; the service reads the profile from the settings.
                activity.startService(new Intent(activity, OpenVPNService.class)
                        .setAction(StringDecoder.decode(-40519199828338L)));
                break;
            case 3:
                if ((Integer) value == ConfigRepository.UPDATE_IN_PROGRESS) openStorePage();
                break;
            default:
                if ((Integer) value == ConfigRepository.UPDATE_AVAILABLE) openStorePage();
                break;
        }
    }

    private void openStorePage() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
