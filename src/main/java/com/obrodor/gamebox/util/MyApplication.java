/*
 * At process start this fills the static session fields: a fixed platform name, the device's
 * ANDROID_ID, the package name, and then the saved login through Util.loadLogin. Other code reads
 * and writes these statics directly.
 */
package com.obrodor.gamebox.util;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

/**
 * Application: holds the session (login state and device info) read across the app.
 */
public class MyApplication extends Application {
    public static boolean isLogined;
    public static String username;
    public static String id;
    public static String role;
    public static String phoneType;
    public static String imei;
    public static String appId;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        phoneType = "android";
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty string stands in for a null id, so readers of imei never get null from this
        // step.
        imei = androidId == null ? "" : androidId;
        appId = getPackageName();
        // Runs last, so the restored login fields are set before any activity reads them.
        Util.loadLogin(this);
    }

    public static Context getContext() {
        return context;
    }
}
