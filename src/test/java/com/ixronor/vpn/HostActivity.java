package com.ixronor.vpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import unnamed.StubServer;

// Stands in for MainActivity: the methods the update check calls by reflection, and config_version.
public class HostActivity extends Activity {
    public int refreshed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView version = new TextView(this);
        version.setId(R.id.config_version);
        setContentView(version);
    }

    public void refreshSelection() {
        refreshed++;
    }

    public void disconnect() {
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // With the key API unreachable the demo request fails, so the app grants its own local demo,
    // which then starts the automatic update check against the update stand-in.
    static void grantLocalDemo(StubServer server, Activity activity) throws Exception {
        server.keyApiDown = true;
        OtpKeyAuthManager.showActivationDialog(activity);
        OtpKeyAuthManager.activationDialog.findViewById(R.id.btnDemo).performClick();
        waitFor(() -> activity.getSharedPreferences("otp_vpn_auth", 0).contains("license_key"));
    }
}
