/*
 * Robolectric tests drive the account screens through their real views: the 我的 tab, login,
 * registration by phone and by username, messages, the quick-login binding and VIP purchase. Each
 * test starts the server through Support.startServer and clears sticky EventBus events. Shared
 * helpers click views, capture started intents and toasts, and read private fields by reflection.
 * Session state lives in MyApplication statics, so logIn sets them directly instead of going
 * through the login screen.
 */
package com.obrodor.gamebox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obrodor.gamebox.databinding.*;
import com.obrodor.gamebox.db.UserLoginInfoDao;
import com.obrodor.gamebox.domain.UserInfo;
import com.obrodor.gamebox.network.HttpUrl;
import com.obrodor.gamebox.ui.*;
import com.obrodor.gamebox.util.MyApplication;

import java.lang.reflect.Field;
import java.util.concurrent.FutureTask;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A value that changes between runs, padded to eight digits: a nanoTime ending in 12345 gives
     * "00012345". That makes "139" + NEW an eleven-digit phone number and "u" + NEW a
     * nine-character username.
     */
    private static final String NEW = String.format("%08d", System.nanoTime() % 100000000);

    @Before
    public void setUp() {
        Support.startServer();
        // Cleared so a sticky event posted in readMessages cannot reach a MessageActivity in a
        // later test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    static void logIn() {
        MyApplication.isLogined = true;
        MyApplication.username = "test";
        MyApplication.id = "1";
    }

    static ActivityController<MainActivity> main(int tab) {
        var c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().selectTab(tab);
        // Runs the main looper's pending work so the tab switch has completed before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    static Intent started(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns the intent the click launched, or null if none; the target activity is not
        // actually created.
        return shadowOf(a).getNextStartedActivity();
    }

    static ActivityController<? extends Activity> start(Activity a, int id) throws Exception {
        var i = started(a, id);
        // Builds and sets up whatever activity class the click targeted, with the same intent, so
        // its extras arrive as they would in the app.
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String toast(Activity a, int id) {
        // Counting before the click lets the condition passed to Support.await tell a new toast
        // from one left over from an earlier step.
        int n = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        Support.await(() -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    static String confirm(Activity a) {
        return toast(a, R.id.btn_confirm);
    }

    static String login(Activity l, String password) {
        type(l, R.id.login_username, "test");
        type(l, R.id.login_password, password);
        return toast(l, R.id.login_confirm);
    }

    static Activity form(boolean agree) {
        var a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.login_register).performClick();
        // Idling after the register tap lets the registration form it opens be in place before its
        // fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(agree);
        // Both password fields match, so a failing check comes from another field unless a test
        // changes one of them.
        type(a, R.id.et_password, "654321");
        type(a, R.id.et_password_confirm, "654321");
        return a;
    }

    static void registered(Activity a, String name) {
        // On success the form finishes with result 200 and the session holds the new name; the
        // nickname check then runs on a freshly built main screen.
        assertEquals("注册成功", confirm(a));
        done(a);
        assertEquals(name, MyApplication.username);
        // 我的 shows the new account's nickname, not the login prompt
        var b = my(main(3).get());
        Support.await(() -> b.nickNameText.getText().toString().startsWith("玩家"));
    }

    static void done(Activity a) {
        assertTrue(a.isFinishing());
        // 200 is the result code both the login and registration screens are expected to set on
        // success.
        assertEquals(200, shadowOf(a).getResultCode());
    }

    static FragmentUserBinding my(MainActivity a) {
        // The 我的 fragment is found by the tag tab3, and its binding is read back from its root
        // view.
        return DataBindingUtil.getBinding(a.getSupportFragmentManager().findFragmentByTag("tab3").getView());
    }

    static int res(ImageView v) {
        // Resource id the drawable was created from, so icons can be compared by id.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static int rows(Activity m) {
        // Item count of the quick adapter behind R.id.rv.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) m.findViewById(R.id.rv)).getAdapter()).getData().size();
    }

    @Test
    public void loginFromMyGate() throws Exception {
        var main = main(3);
        // While logged out, btn_vip leads to the login screen, which start then builds.
        var l = start(main.get(), R.id.btn_vip).get();
        assertEquals("密码错误", login(l, "1234567"));
        assertEquals("登录成功", login(l, "123456"));
        done(l);
        // Pausing and resuming lets the tab pick up the new session before the nickname is
        // checked.
        main.pause().resume();
        Support.await(() -> "测试玩家".contentEquals(my(main.get()).nickNameText.getText()));
        // the same name again: one row
        assertEquals("登录成功", login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "123456"));
        // After two logins with the same name, the user_login table must still hold exactly one
        // row.
        try (var c = UserLoginInfoDao.getInstance(l).getReadableDatabase().rawQuery("SELECT * FROM user_login", null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void phoneRegistration() {
        var a = form(true);
        type(a, R.id.et_phone, "139" + NEW);
        var sent = toast(a, R.id.btn_verify);
        // The countdown label is checked right after the send toast appears.
        assertEquals("60s", text(a, R.id.btn_verify));
        // The code is taken from the last six characters of the send toast.
        var code = sent.substring(sent.length() - 6);
        // The wrong code drops the first digit and appends a digit other than that first one.
        // Shifted like this, the string can never equal the original: "123456" becomes "234562".
        type(a, R.id.et_verify, code.substring(1) + (code.charAt(0) == '1' ? '2' : '1'));
        assertEquals("验证码错误", confirm(a));
        type(a, R.id.et_verify, code);
        registered(a, "139" + NEW);
    }

    @Test
    public void usernameRegistrationBySwipe() {
        for (int i = 0; i < 2; i++) {
            var a = form(true);
            var form = a.findViewById(R.id.login_container);
            int y = form.getHeight() - 2;
            // A leftward drag from x 300 to 100, two pixels above the form's bottom edge; the test
            // relies on it, instead of a tab tap, to bring up the username field.
            form.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, y, 0));
            form.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, y, 0));
            type(a, R.id.et_username, "u" + NEW);
            // The first pass registers the name; the second reuses it and expects the duplicate
            // error.
            if (i == 0) {
                registered(a, "u" + NEW);
            } else {
                assertEquals("用户名已存在", confirm(a));
            }
        }
    }

    @Test
    public void registerChecks() {
        // Each step corrects the field that just failed, so the next check in the form's
        // validation order is reached.
        var a = form(false);
        assertEquals("请先同意用户协议及隐私协议", confirm(a));
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        type(a, R.id.et_phone, "1380000");
        assertEquals("请输入正确的手机号码", toast(a, R.id.btn_verify));
        type(a, R.id.et_phone, "13800000000");
        assertEquals("该手机号已注册", toast(a, R.id.btn_verify));
        // The button is enabled again after the rejected number, so no countdown is left running.
        assertTrue(a.findViewById(R.id.btn_verify).isEnabled());
        type(a, R.id.et_verify, "12345");
        assertEquals("请输入正确的验证码", confirm(a));
        type(a, R.id.et_verify, "123456");
        type(a, R.id.et_password_confirm, "654320");
        assertEquals("请保证前后输入的密码一致", confirm(a));
        type(a, R.id.et_password, "12345");
        assertEquals("密码只能由6到12位小写英文或数字组成", confirm(a));
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(1).select();
        type(a, R.id.et_username, "abcde");
        assertEquals("账号只能由6到12位英文或数字组成", confirm(a));
        // The agreement and privacy links open with their URLs as the url extra.
        assertEquals(HttpUrl.agreement_url, started(a, R.id.tv_user).getStringExtra("url"));
        assertEquals(HttpUrl.privacy_url, started(a, R.id.tv_privacy).getStringExtra("url"));
    }

    @Test
    public void myLoggedOut() {
        var a = main(3).get();
        var b = my(a);
        assertEquals("点击立即登录", b.nickNameText.getText().toString());
        // Logged out, the VIP badge is hidden and the default avatar is shown; the user card opens
        // the login screen.
        assertFalse(b.vipImg.isShown());
        assertEquals(R.drawable.user_logo, res(b.userIvIcon));
        assertEquals(LoginActivity.class.getName(), started(a, R.id.cv_user).getComponent().getClassName());
        assertEquals(EventActivity.class.getName(), started(a, R.id.btn_activity).getComponent().getClassName());
        assertEquals(HttpUrl.problem_url, started(a, R.id.btn_problem).getStringExtra("url"));
        a.findViewById(R.id.btn_mall).performClick();
        // btn_mall switches the main screen to tab index 2 instead of starting an activity.
        assertEquals(2, ((TabLayout) a.findViewById(R.id.main_tab)).getSelectedTabPosition());
    }

    @Test
    public void myLoggedIn() {
        logIn();
        var a = main(3).get();
        var b = my(a);
        Support.await(() -> "测试玩家".contentEquals(b.nickNameText.getText()));
        // Five fields joined with spaces, so one assertion covers the name, the two balances and
        // both counts.
        assertEquals("用户名：test 1000 128.00 5 3", b.userNameText.getText() + " " + b.jbText.getText() + " "
                + b.ptbText.getText() + " " + b.tvNumCare.getText() + " " + b.tvNumFans.getText());
        // wan_vip_2 is the badge for level 1.
        assertEquals(R.mipmap.wan_vip_2, res(b.vipImg));
        assertEquals(HttpUrl.user_url, started(a, R.id.cv_user).getStringExtra("url"));
        // An empty nicename makes the binding fall back to the 昵称 text.
        b.setData(new Gson().fromJson("{supermemberlevel:0,uinfo:{nicename:''}}", UserInfo.class));
        b.executePendingBindings();
        assertEquals("昵称", b.nickNameText.getText().toString());
    }

    @Test
    public void readMessages() throws Exception {
        logIn();
        var a = main(3).get();
        var point = my(a).ivPoint;
        // The unread dot and the first message icon show before the message list is opened.
        assertTrue(point.isShown());
        ImageView icon = a.findViewById(R.id.tab_message);
        assertEquals(R.mipmap.tab_message1, res(icon));
        var m = start(a, R.id.iv_message).get();
        // Opening the list loads three messages, hides the dot and swaps the tab icon.
        Support.await(() -> rows(m) == 3 && !point.isShown());
        assertEquals(R.mipmap.tab_message2, res(icon));
        // A sticky "1" posted before the next MessageActivity starts makes that screen list a
        // single row.
        EventBus.getDefault().postSticky("1");
        var m1 = Robolectric.buildActivity(MessageActivity.class).setup().get();
        Support.await(() -> rows(m1) == 1);
    }

    @Test
    public void quickLoginBinding() throws Exception {
        var b = ActivityQuickLoginBinding.inflate(LayoutInflater.from(MyApplication.getContext()), null, false);
        var u = new Gson().fromJson("{avatar:'" + HttpUrl.BASE + "img/a.png',login:'test',nicename:'玩家'}",
                UserInfo.UinfoBean.class);
        b.setData(u);
        b.executePendingBindings();
        var root = (ViewGroup) b.getRoot();
        // Views are reached by child index, so the test depends on the layout's order: avatar,
        // nickname, then login name.
        ImageView avatar = (ImageView) root.getChildAt(1);
        TextView nick = (TextView) root.getChildAt(2);
        assertEquals("玩家test", nick.getText() + "" + ((TextView) root.getChildAt(3)).getText());
        // The avatar must end up with a loaded drawable that is not the default user_logo.
        Support.await(() -> avatar.getDrawable() != null && res(avatar) != R.drawable.user_logo);
        // The field is set by reflection and the change announced through BR.nicename, which shows
        // the binding observes the bean.
        field(u, "nicename").set(u, "新昵称");
        u.notifyPropertyChanged(BR.nicename);
        b.executePendingBindings();
        assertEquals("新昵称", nick.getText().toString());
    }

    static String order(Object v) throws Exception {
        // Reads the private money and productname fields, e.g. "999.0/3" for the default tier.
        return field(v, "money").get(v) + "/" + field(v, "productname").get(v);
    }

    static VIPActivity vip() throws Exception {
        logIn();
        var a = main(0).get();
        // Waits until the home tab has tv_coupon before clicking it.
        Support.await(() -> a.findViewById(R.id.tv_coupon) != null);
        return (VIPActivity) start(a, R.id.tv_coupon).get();
    }

    // once the balance requests so far are answered
    static void balance(Activity v) throws Exception {
        var f = new FutureTask<>(() -> null);
        // SERIAL_EXECUTOR runs tasks one after another, so when this no-op future completes, every
        // task queued before it has run. Idling the main looper then delivers their results.
        AsyncTask.SERIAL_EXECUTOR.execute(f);
        f.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("128.00", text(v, R.id.tv_ptb_content));
        // Blanked so the next call proves the balance was loaded again.
        type(v, R.id.tv_ptb_content, "");
    }

    static Field field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    static void selected(Activity v, int[] ids, int on) {
        for (int i = 0; i < ids.length; i++) {
            TextView b = v.findViewById(ids[i]);
            assertEquals(i == on ? R.drawable.gift_normal_bg : R.drawable.ttw_edit_two_bg,
                    shadowOf(b.getBackground()).getCreatedFromResId());
            // The selected button gets gift_normal_bg with green text; all the others get
            // ttw_edit_two_bg and color_text_2.
            assertEquals(v.getColor(i == on ? R.color.common_green_title : R.color.color_text_2), b.getCurrentTextColor());
        }
    }

    @Test
    public void vipOpens() throws Exception {
        var v = vip();
        assertEquals("test", text(v, R.id.tv_count_content));
        var c = start(main(3).get(), R.id.btn_vip);
        // The balance must load both when the screen opens and again after pause and resume.
        balance(c.get());
        c.pause().resume();
        balance(c.get());
        assertEquals(HttpUrl.vip_intro, started(c.get(), R.id.VIP_detailed).getStringExtra("url"));
    }

    @Test
    public void vipTiersAndPayMethods() throws Exception {
        var v = vip();
        int[] tiers = {R.id.ptb_btn_100, R.id.ptb_btn_300, R.id.ptb_btn_500, R.id.ptb_btn_1000,
                R.id.ptb_btn_5000, R.id.ptb_btn_10000};
        double[] prices = {98, 288, 499, 999, 9999, 10000};
        // The default selection is the fourth tier: price 999 and product index 3.
        assertEquals("999.0/3", order(v));
        for (int t = 0; t < 6; t++) {
            v.findViewById(tiers[t]).performClick();
            selected(v, tiers, t);
            // A double prints with a decimal point, so tier 0 expects "98.0/0"; the product name
            // equals the tier index.
            assertEquals(prices[t] + "/" + t, order(v));
            // Rebate strings are numbered from 1, so tier t reads buyVip_(t+1).
            int rebate = v.getResources().getIdentifier("buyVip_" + (t + 1), "string", "com.obrodor.gamebox");
            assertEquals(v.getString(rebate), text(v, R.id.buyVip_tv_fanli));
        }
        int[] pay = {R.id.btn_weixin, R.id.btn_zfb};
        // Alipay is chosen first and then WeChat, so both switches are checked.
        for (int p : new int[]{1, 0}) {
            v.findViewById(pay[p]).performClick();
            selected(v, pay, p);
        }
    }

    @Test
    public void vipCharge() throws Exception {
        var v = vip();
        // WeChat is the default pay method; without the WeChat app the charge stops with this
        // toast.
        assertEquals("请安装微信后在进行授权登录", toast(v, R.id.ptb_btn_charge));
        v.findViewById(R.id.btn_zfb).performClick();
        assertEquals("支付失败！", toast(v, R.id.ptb_btn_charge));
        // The order id is yx, then thirteen digits, then four digits that cannot start with 0.
        assertTrue(((String) field(v, "orderid").get(v)).matches("yx\\d{13}[1-9]\\d{3}"));
        balance(v);
        // With setPaidForTest(true) the same charge reports success; it is reset so the later
        // steps see failure again.
        PayTask.setPaidForTest(true);
        assertEquals("支付成功！", toast(v, R.id.ptb_btn_charge));
        PayTask.setPaidForTest(false);
        balance(v);
        // An unknown username gives the login prompt for either pay method.
        MyApplication.username = "nobody";
        assertEquals("请先登录", toast(v, R.id.ptb_btn_charge));
        v.findViewById(R.id.btn_weixin).performClick();
        assertEquals("请先登录", toast(v, R.id.ptb_btn_charge));
    }
}
