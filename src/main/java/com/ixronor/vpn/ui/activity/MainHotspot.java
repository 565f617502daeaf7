package com.ixronor.vpn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.ixronor.vpn.R;
import com.ixronor.vpn.hotspot.ProxyService;

import java.io.IOException;
import java.net.InetSocketAddress;

import unnamed.DispatchRunnable;
import unnamed.HotspotBinding;
import unnamed.ProxyConfig;
import unnamed.ProxyServer;

/** Hotspot screen: its switch starts and stops ProxyService and the proxy server on port 8080. */
public class MainHotspot extends Activity implements CompoundButton.OnCheckedChangeListener {
    // 1 while the switch is on; outlives the screen so a reopened screen shows the running state.
    public static int toggleState;
    // The running relay; static like toggleState, so a reopened screen can stop it.
    public static ProxyServer proxyServer;

    public HotspotBinding hotspotBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_hotspot, null, false);
        hotspotBinding = new HotspotBinding(root, root.findViewById(R.id.hotspotSwitch));
        setContentView(root);
        hotspotBinding.hotspotSwitch.setChecked(toggleState == 1);
        hotspotBinding.hotspotSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        toggleState = checked ? 1 : 0;
        startService(new Intent(this, ProxyService.class).setAction(checked ? "START_SERVICE" : "STOP_SERVICE"));
        if (checked) {
            proxyServer = new ProxyServer(new ProxyConfig(0, 10000), new VpnService());
            try {
                proxyServer.start(new InetSocketAddress(8080));
            } catch (IOException e) {
                // Port taken: the switch goes back off once this call returns, which stops the service again.
                button.post(new DispatchRunnable(11, this));
            }
        } else if (proxyServer != null) {
            proxyServer.stop();
            proxyServer = null;
        }
    }
}
