package com.ixronor.vpn;

import android.app.Application;

import unnamed.SettingsStore;

public class MainApplication extends Application {
    public static SettingsStore sharedHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedHelper = new SettingsStore(this, 10);
    }
}
