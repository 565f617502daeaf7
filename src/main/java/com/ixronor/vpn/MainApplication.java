package com.ixronor.vpn;

import android.app.Application;

import unnamed.DispatchRunnable;
import unnamed.SettingsStore;

public class MainApplication extends Application {
    public static SettingsStore sharedHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedHelper = new SettingsStore(this, 10);
        // Ads manager start-up off the main thread (DispatchRunnable kind 10).
        new Thread(new DispatchRunnable(10, this)).start();
    }
}
