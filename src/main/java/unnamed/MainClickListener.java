package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ixronor.vpn.ui.activity.MainActivity;

/**
 * The main screen's taps, by kind: 0 server picker, 1 network picker, 2 connect/disconnect,
 * 3 add time.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Same index key as refreshSelection and refreshServerDetails read.
                pick(activity.profileSource.getServerConfigs(), Strings.decode(-43336698374514L),
                        Strings.decode(-44384670394738L));
                break;
            case 1:
                pick(activity.profileSource.getNetworkConfigs(), Strings.decode(-43650230987122L),
                        Strings.decode(-43577216543090L));
                break;
            case 2:
                // As the button text: any state but disconnected is ended by the tap.
                if (!ConnectionStatus.STATE_DISCONNECTED.equals(ConnectionStatus.currentState)) {
                    activity.disconnect();
                } else if (activity.applySelectedProfile()) {
                    activity.connect();
                }
                break;
            default:
                activity.addTime(activity.addTimeStepMs);
                activity.startCountdown();
                break;
        }
    }

    // Lists the group's titles; the chosen position is stored under indexKey and the screen refreshed.
    private void pick(ProfileGroup group, String titleKey, String indexKey) {
        if (group == null || group.items.isEmpty()) return;
        String[] titles = new String[group.items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = VpnActivity.getConfigValue(group.getItem(i).getProfile(), titleKey);
        }
        new AlertDialog.Builder(activity).setItems(titles, (dialog, which) -> {
            activity.prefs.putInt(which, indexKey);
            activity.refreshSelection();
        }).show();
    }
}
