/*
 * Writes error messages to logcat under one fixed tag; a null message is logged as the text null.
 */
package com.obrodor.gamebox.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "GameBox";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
