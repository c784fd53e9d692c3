// Stand-in for ImmersionBar (not served by any registry): sets the window's status bar colour and font shade.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public class ImmersionBar {
    private final Activity activity;
    private int color;
    private boolean darkFont;
    private float alpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        color = activity.getWindow().getStatusBarColor();
    }

    public static ImmersionBar with(Activity activity) {
        // Each call makes a new instance, where ImmersionBar keeps one per activity until its
        // destroy is called.
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        color = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Dark status bar icons; where the system can't (below API 23) the bar is darkened by statusAlpha instead. */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float statusAlpha) {
        this.darkFont = darkFont;
        alpha = statusAlpha;
        return this;
    }

    public void init() {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Below API 23 this stub only darkens the colour, without the vendor-specific dark-font
        // calls that ImmersionBar makes.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = w.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            w.setStatusBarColor(color);
        } else {
            w.setStatusBarColor(darkFont ? ColorUtils.blendARGB(color, Color.BLACK, alpha) : color);
        }
    }
}
