/*
 * Static helpers shared by the screens: toasts, activity launches that pack the extras WebActivity
 * reads, Glide image loading, VIP badge and benefit-label views, dp conversion, and the
 * preferences file holding the saved login. saveLogin writes the session that loadLogin, called
 * from MyApplication.onCreate, copies into MyApplication's static fields.
 */
package com.obrodor.gamebox.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.ui.GameDetailActivity;
import com.obrodor.gamebox.ui.LoginActivity;
import com.obrodor.gamebox.ui.WebActivity;

public class Util {
    /**
     * One badge per VIP level: index 0 holds wan_vip_1, so level 1 shows wan_vip_2.
     */
    private static final int[] VIP_ICONS = {R.mipmap.wan_vip_1, R.mipmap.wan_vip_2, R.mipmap.wan_vip_3,
            R.mipmap.wan_vip_4, R.mipmap.wan_vip_5, R.mipmap.wan_vip_6};
    /**
     * Label colours that addBenefitWord cycles through by index.
     */
    private static final int[] BENEFIT_COLORS = {Color.parseColor("#FF802F"), Color.parseColor("#2196F3"),
            Color.parseColor("#4CAF50")};

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void skip(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Opens cls when logged in, the login screen otherwise. */
    public static void skipWithLogin(Context context, Class<?> cls) {
        // Reads only the in-memory flag, so it follows whatever loadLogin or later code last set.
        skip(context, MyApplication.isLogined ? cls : LoginActivity.class);
    }

    public static void skipGame(Context context, String gid, boolean isH5) {
        context.startActivity(new Intent(context, GameDetailActivity.class).putExtra("gid", gid).putExtra("h5", isH5));
    }

    public static void openWeb(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("title", title).putExtra("url", url));
    }

    /** Loads url into iv, cropped to a circle or with rounded corners of radius px (0 = none). */
    public static void setImg(ImageView iv, String url, Drawable placeholder, int radius, boolean circle) {
        // The same placeholder doubles as the error image, so it stays in view when the load
        // fails.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (circle) {
            // Circle crop takes priority: radius is ignored whenever circle is true.
            options = options.circleCrop();
        } else if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        Glide.with(iv).load(url).apply(options).into(iv);
    }

    /** Shows the badge of level 0..5; any other level (-1 = logged out) hides it. */
    public static void setVipLevel(ImageView iv, int level) {
        // The range check uses VIP_ICONS.length, so adding an icon widens the accepted levels.
        if (level < 0 || level >= VIP_ICONS.length) {
            iv.setVisibility(View.GONE);
            return;
        }
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(VIP_ICONS[level]);
    }

    /** Appends a small outlined label for a benefit word to parent. */
    public static void addBenefitWord(Context context, int index, String word, LinearLayout parent) {
        // Colours wrap around: index 4 gives 4 % 3 = 1, the second colour.
        int color = BENEFIT_COLORS[index % BENEFIT_COLORS.length];
        int pad = dpToPx(context, 3);
        TextView tv = new TextView(context);
        tv.setText(word);
        tv.setTextSize(10);
        tv.setTextColor(color);
        tv.setSingleLine();
        tv.setPadding(pad, 0, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setStroke(1, color);
        // The 3 dp padding also serves as the outline's corner radius.
        bg.setCornerRadius(pad);
        tv.setBackground(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only labels after the first get a 4 dp left gap, so the row starts flush with parent.
        if (index > 0) {
            lp.leftMargin = dpToPx(context, 4);
        }
        parent.addView(tv, lp);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel. At density 2.75, 3 dp gives 8.25 + 0.5 = 8.75, cast to 8;
        // at density 1.5 it gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static SharedPreferences prefs(Context context) {
        // Every saved value shares this one private preferences file, read back by loadLogin.
        return context.getSharedPreferences("gamebox", Context.MODE_PRIVATE);
    }

    public static void savePwd(Context context, String password) {
        // apply writes to disk in the background, while later reads through prefs see the new
        // value at once.
        prefs(context).edit().putString("password", password).apply();
    }

    public static void saveLogin(Context context, String flag, String id, String username, String role) {
        prefs(context).edit().putString("login", flag).putString("id", id).putString("username", username)
                .putString("role", role).apply();
    }

    /** Restores the session written by saveLogin (flag "1" = logged in). */
    static void loadLogin(Context context) {
        SharedPreferences sp = prefs(context);
        // Any flag other than "1", including a missing one, leaves the app logged out. The other
        // fields stay null when they were never saved.
        MyApplication.isLogined = "1".equals(sp.getString("login", null));
        MyApplication.id = sp.getString("id", null);
        MyApplication.username = sp.getString("username", null);
        MyApplication.role = sp.getString("role", null);
    }
}
