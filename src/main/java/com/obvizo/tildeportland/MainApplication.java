/*
 * Hands the application to Settings.init when the process starts, before any activity reads
 * settings.
 */
package com.obvizo.tildeportland;

import android.app.Application;

import com.obvizo.v2.data.Settings;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Settings.init(this);
    }
}
