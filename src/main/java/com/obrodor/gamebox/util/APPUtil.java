/*
 * Static helpers for platform chores: styling the status bar, reading a channel id from manifest
 * meta-data, launching the package installer for a downloaded APK, and checking whether a file or
 * an installed app is present. None of them hold state; each works only from its arguments and the
 * Context it is given.
 */
package com.obrodor.gamebox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;

public class APPUtil {

    /** White status bar with dark icons. */
    public static void settoolbar(Window window, Activity activity) {
        // The status bar colour only takes effect when the window draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // Dark status icons need API 23; on older versions this flag is not set and the icons keep
        // their default look on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Channel id from the manifest meta-data AGENT_ID, "" when the build has none. */
    public static String getAgentId(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // meta.get is used rather than getString, so a value the manifest stores as a number
            // still comes back, turned into text by String.valueOf.
            if (meta != null && meta.get("AGENT_ID") != null) {
                return String.valueOf(meta.get("AGENT_ID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e.getMessage());
        }
        // Reached both when the meta-data is absent and when the package lookup fails, so callers
        // always get a non-null string.
        return "";
    }

    public static void installApk(Context context, File apk) {
        // allows the file:// uri to leave the app
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer be started from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isApkFileExit(String path) {
        // A null path counts as missing instead of reaching the File constructor.
        return path != null && new File(path).exists();
    }

    public static boolean isAPPInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            // Flags 0 asks for no extra package data; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
