package com.ixronor.vpn.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.ixronor.vpn.R;
import com.ixronor.vpn.hotspot.ProxyService;

import unnamed.HotspotBinding;

/** Hotspot screen: its switch starts and stops ProxyService. */
public class MainHotspot extends Activity implements CompoundButton.OnCheckedChangeListener {
    // 1 while the switch is on; outlives the screen so a reopened screen shows the running state.
    public static int toggleState;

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
    }
}
