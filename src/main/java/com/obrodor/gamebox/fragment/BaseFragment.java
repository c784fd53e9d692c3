/*
 * Keeps the attached Context, offers two ways to push a view below the status bar, and logs
 * through LogUtils.e. Both helpers add the status bar height only when the window draws beneath
 * the bar, so on a normal window they change nothing.
 */
package com.obrodor.gamebox.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.obrodor.gamebox.util.LogUtils;

public class BaseFragment extends Fragment {
    public static final String BT = "0", H5 = "3";
    protected View fragment_view;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context is only set here, so the status bar helpers need the fragment attached first.
        this.context = context;
    }

    /** Keeps a top bar clear of a see-through status bar by padding it. */
    protected void setViewFitsSystemWindowsL(View v) {
        // Each call adds the height again, so calling it twice on one view pads it twice; for
        // example, a 24px bar gives 48px.
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + statusBarHeight(), v.getPaddingRight(), v.getPaddingBottom());
    }

    /** Keeps a view clear of a see-through status bar by its top margin. */
    protected void setViewFitsSystemWindowsC(View v) {
        // Views whose layout params carry no margins are left untouched.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).topMargin += statusBarHeight();
            v.requestLayout();
        }
    }

    /** Status bar height when the window draws under it, else 0. */
    private int statusBarHeight() {
        Window window = ((Activity) context).getWindow();
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == 0
                && (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
            return 0;
        }
        // Looks the height up among the platform's own dimension resources, where an id of 0 means
        // it was not found.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    protected void log(String msg) {
        LogUtils.e(msg);
    }
}
