/*
 * Serves as the bound model of the user page. Gson fills its fields by name, the layout reads them
 * through the getters, and the same object receives the page's clicks through onClick. Only read
 * changes from outside, through setRead, which tells the binding to redraw what depends on it.
 * onClick routes in two passes: entries handled in the first switch return at once, and every
 * other id meets a login check before the user's own pages open.
 */
package com.obrodor.gamebox.domain;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.obrodor.gamebox.BR;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.network.HttpUrl;
import com.obrodor.gamebox.ui.EventActivity;
import com.obrodor.gamebox.ui.GameDownloadActivity;
import com.obrodor.gamebox.ui.LoginActivity;
import com.obrodor.gamebox.ui.MainActivity;
import com.obrodor.gamebox.ui.MessageActivity;
import com.obrodor.gamebox.ui.TaskActivity;
import com.obrodor.gamebox.ui.VIPActivity;
import com.obrodor.gamebox.ui.VouchersActivity;
import com.obrodor.gamebox.ui.post.PostActivity;
import com.obrodor.gamebox.util.MyApplication;
import com.obrodor.gamebox.util.Util;

/** 我的 page data (variable "data" of fragment_user); also handles its clicks. */
public class UserInfo extends BaseObservable {
    private String fans;
    private String money;
    private String collect;
    private String gold;
    /** -1 = not logged in. */
    private int supermemberlevel = -1;
    private UinfoBean uinfo;
    /** Local: all messages read. */
    private boolean read;

    public String getFans() {
        return fans;
    }

    public String getMoney() {
        return money;
    }

    public String getCollect() {
        return collect;
    }

    public String getGold() {
        return gold;
    }

    public int getSupermemberlevel() {
        return supermemberlevel;
    }

    public UinfoBean getUinfo() {
        return uinfo;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * The notifyPropertyChanged call is what makes bound views refresh; setting the field alone
     * would leave the page showing the old state. The other fields have no setter sending such a
     * notice.
     */
    public void setRead(boolean read) {
        this.read = read;
        notifyPropertyChanged(BR.read);
    }

    /**
     * Uses the clicked view's own context, so navigation starts from whichever screen hosts the
     * view. In the first switch, most entries go through Util.skipWithLogin, the event and
     * download pages use Util.skip, and help, service and settings open web pages with fixed
     * titles.
     */
    public void onClick(View v) {
        Context ctx = v.getContext();
        switch (v.getId()) {
            case R.id.iv_message:
                Util.skipWithLogin(ctx, MessageActivity.class);
                return;
            case R.id.btn_task:
                Util.skipWithLogin(ctx, TaskActivity.class);
                return;
            // Two ids share this case, so the button and its parent area open the same page.
            case R.id.btn_vip:
            case R.id.my_ptb_parent:
                Util.skipWithLogin(ctx, VIPActivity.class);
                return;
            case R.id.btn_post:
                Util.skipWithLogin(ctx, PostActivity.class);
                return;
            case R.id.btn_activity:
                Util.skip(ctx, EventActivity.class);
                return;
            case R.id.btn_download:
                Util.skip(ctx, GameDownloadActivity.class);
                return;
            case R.id.btn_bills:
                Util.skipWithLogin(ctx, VouchersActivity.class);
                return;
            case R.id.btn_mall:
            case R.id.my_jb_parent:
                // Switches the tab in place instead of starting a screen. When the view is hosted
                // by anything but MainActivity, the click does nothing.
                if (ctx instanceof MainActivity) {
                    ((MainActivity) ctx).selectTab(2);
                }
                return;
            case R.id.btn_problem:
                Util.openWeb(ctx, "常见问题", HttpUrl.problem_url);
                return;
            case R.id.btn_service:
                Util.openWeb(ctx, "联系客服", HttpUrl.service_url);
                return;
            case R.id.iv_setting:
                Util.openWeb(ctx, "设置", HttpUrl.setting_url);
                return;
        }
        // The remaining entries are the user's own pages.
        if (!MyApplication.isLogined) {
            // Any id not matched by the first switch reaches here, so a logged-out user is sent to
            // LoginActivity even for an id the second switch does not list.
            Util.skip(ctx, LoginActivity.class);
            return;
        }
        // Only reached when logged in; ids listed in neither switch fall through with no action.
        // Each case opens a web page with its own title and an address from HttpUrl.
        switch (v.getId()) {
            case R.id.cv_user:
            case R.id.user_iv_icon:
                Util.openWeb(ctx, "个人资料", HttpUrl.user_url);
                break;
            case R.id.tv_care:
            case R.id.tv_num_care:
                Util.openWeb(ctx, "我的关注", HttpUrl.care_url);
                break;
            case R.id.tv_fans:
            case R.id.tv_num_fans:
                Util.openWeb(ctx, "我的粉丝", HttpUrl.fans_url);
                break;
            case R.id.btn_rebate:
                Util.openWeb(ctx, "返利申请", HttpUrl.rebate_url);
                break;
            case R.id.btn_game:
                Util.openWeb(ctx, "我的游戏", HttpUrl.my_game_url);
                break;
            case R.id.btn_gift:
                Util.openWeb(ctx, "我的礼包", HttpUrl.gift_url);
                break;
            case R.id.btn_invite:
                Util.openWeb(ctx, "邀请好友", HttpUrl.invite_url);
                break;
            case R.id.btn_task_try:
                Util.openWeb(ctx, "试玩任务", HttpUrl.task_try_url);
                break;
            case R.id.btn_transfer:
                Util.openWeb(ctx, "转游申请", HttpUrl.transfer_url);
                break;
            case R.id.btn_safety:
                Util.openWeb(ctx, "账号安全", HttpUrl.safety_url);
                break;
        }
    }

    /**
     * Holds the avatar, login and nicename strings. It extends BaseObservable but sends no change
     * notices itself.
     */
    public static class UinfoBean extends BaseObservable {
        private String avatar;
        private String login;
        private String nicename;

        public String getAvatar() {
            return avatar;
        }

        public String getLogin() {
            return login;
        }

        public String getNicename() {
            return nicename;
        }
    }
}
