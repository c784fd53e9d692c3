/*
 * Each instance wraps one lazily built ProgressDialog. showProgress creates it on the first call
 * and reuses it afterwards, and dismissProgress hides it only while it is showing.
 */
package com.obrodor.gamebox.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog built on first show, so it can be created before the activity is attached.
 */
public class DialogUtil {
    private final Context context;
    private final String message;
    private ProgressDialog dialog;

    public DialogUtil(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void showProgress() {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(message);
            // Not cancelable, so a back press cannot close it; only dismissProgress can.
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void dismissProgress() {
        // Calling this before any show, or twice in a row, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
