/*
 * Registration screen with two modes: a phone number plus a verification code, or a plain
 * username. The tab bar or a horizontal swipe switches between them. A confirm click validates the
 * inputs into the username, verifyCode and password fields, and phoneRegister or normalRegister
 * then sends them on a background thread. On success, doLogin logs in with the same fields,
 * saveLogin stores the account and session, and the host activity is finished with result 200. The
 * async tasks read those fields later, so onClick must set them before any request starts.
 */
package com.obrodor.gamebox.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.tabs.TabLayout;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.db.UserLoginInfoDao;
import com.obrodor.gamebox.domain.RealLoginResult;
import com.obrodor.gamebox.domain.RegisterResult;
import com.obrodor.gamebox.domain.YzmResult;
import com.obrodor.gamebox.network.GetDataImpl;
import com.obrodor.gamebox.network.HttpUrl;
import com.obrodor.gamebox.network.NetWork;
import com.obrodor.gamebox.network.OkHttpClientManager;
import com.obrodor.gamebox.util.APPUtil;
import com.obrodor.gamebox.util.MyApplication;
import com.obrodor.gamebox.util.Util;
import com.obrodor.gamebox.view.CountdownView;

import okhttp3.Request;

/**
 * description：注册fragment
 */

public class RegisterFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    private TabLayout tab;
    private EditText etPhone;
    private EditText etUsername;
    private LinearLayout llCode;
    private EditText etVerify;
    private CountdownView btnVerify;
    private EditText etPassword;
    private EditText etPasswordConfirm;
    private TextView btnConfirm;
    private AppCompatCheckBox checkbox;
    private TextView tvUser;
    private TextView tvPrivacy;
    private String username;
    private String verifyCode;
    private String password;
    /**
     * True while the first tab is selected. It decides which inputs are validated and which
     * register request is sent, and starts true to match the first tab being selected by default.
     */
    private boolean isPhone = true;
    /**
     * Touch-down coordinates kept by setSlide so the swipe distance can be measured on touch-up.
     */
    private float x;
    private float y;

    @Override
    protected void init() {
        tab = (TabLayout) findViewById(R.id.tab);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etUsername = (EditText) findViewById(R.id.et_username);
        llCode = (LinearLayout) findViewById(R.id.ll_code);
        etVerify = (EditText) findViewById(R.id.et_verify);
        btnVerify = (CountdownView) findViewById(R.id.btn_verify);
        etPassword = (EditText) findViewById(R.id.et_password);
        etPasswordConfirm = (EditText) findViewById(R.id.et_password_confirm);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        checkbox = (AppCompatCheckBox) findViewById(R.id.checkbox);
        tvUser = (TextView) findViewById(R.id.tv_user);
        tvPrivacy = (TextView) findViewById(R.id.tv_privacy);

        btnVerify.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvUser.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the phone field and the code row; any other tab shows the username
                // field and hides the code row.
                isPhone = tab.getPosition() == 0;
                if (isPhone) {
                    etPhone.setVisibility(View.VISIBLE);
                    etUsername.setVisibility(View.GONE);
                    llCode.setVisibility(View.VISIBLE);
                } else {
                    etPhone.setVisibility(View.GONE);
                    etUsername.setVisibility(View.VISIBLE);
                    llCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        setSlide();
    }

    /**
     * Turns a horizontal swipe over the page into a tab change. More than 150 pixels rightward
     * selects tab 0, and more than 150 leftward selects tab 1; for example, down at x=400 and up
     * at x=200 is 200 leftward, so tab 1 is selected. Selecting a tab fires the listener in init,
     * which swaps the visible fields.
     */
    private void setSlide() {
        getView().setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (event.getX() - x > 150) {
                        tab.getTabAt(0).select();
                        etPhone.requestFocus();
                    } else if (x - event.getX() > 150) {
                        tab.getTabAt(1).select();
                        etUsername.requestFocus();
                    }
                    break;
            }
            // Returning true consumes the gesture, so ACTION_UP reaches this listener after
            // ACTION_DOWN; returning false on ACTION_DOWN would stop later events of that gesture
            // from arriving here.
            return true;
        });
    }

    /**
     * Requests a code for username, which onClick has just set to the phone number. The server
     * message is shown for any non-null reply. The countdown button is reset on a network error, a
     * null reply or any status other than "1", so the user can ask again.
     */
    private void getVerifyCode() {
        NetWork.getInstance().requestYzmUrl(username, "4", new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
                btnVerify.resetState();
            }

            @Override
            public void onResponse(YzmResult response) {
                if (response == null) {
                    btnVerify.resetState();
                    return;
                }
                Util.toast(getAttachActivity(), response.getB());
                if (!"1".equals(response.getA())) {
                    btnVerify.resetState();
                }
            }
        });
    }

    private void normalRegister() {
        // The request runs in doInBackground off the main thread, and onPostExecute runs on the
        // main thread. A null result is dropped without any message.
        new AsyncTask<Void, Void, RegisterResult>() {
            @Override
            protected RegisterResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(getAttachActivity()).requestNormalRegisterUrl(
                        username, password, APPUtil.getAgentId(getAttachActivity()));
            }

            @Override
            protected void onPostExecute(RegisterResult response) {
                super.onPostExecute(response);
                if (response == null) {
                    return;
                }
                // Here the status is compared as an int, unlike the string "1" checked by the
                // phone and login replies; success continues into doLogin.
                if (response.getA() == 1) {
                    doLogin();
                } else {
                    Util.toast(getAttachActivity(), response.getB());
                }
            }
        }.execute();
    }

    private void phoneRegister() {
        new AsyncTask<Void, Void, YzmResult>() {
            @Override
            protected YzmResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(getAttachActivity()).requestPhoneResgisterUrl(
                        username, verifyCode, password, APPUtil.getAgentId(getAttachActivity()));
            }

            @Override
            protected void onPostExecute(YzmResult response) {
                super.onPostExecute(response);
                if (response == null) {
                    return;
                }
                // A string status "1" continues into doLogin; anything else shows the server
                // message.
                if ("1".equals(response.getA())) {
                    doLogin();
                } else {
                    Util.toast(getAttachActivity(), response.getB());
                }
            }
        }.execute();
    }

    /**
     * Logs in with the username and password that were just registered. On status "1" the account
     * is stored through saveLogin, and the host activity is closed with result code 200 for its
     * caller; otherwise the server message is shown.
     */
    private void doLogin() {
        new AsyncTask<Void, Void, RealLoginResult>() {
            @Override
            protected RealLoginResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(getAttachActivity()).requestLoginUrl(username, password, APPUtil.getAgentId(getAttachActivity()));
            }

            @Override
            protected void onPostExecute(RealLoginResult response) {
                super.onPostExecute(response);
                if (response == null) {
                    return;
                }
                if ("1".equals(response.getA())) {
                    saveLogin(getAttachActivity(), response, username, password);
                    Toast.makeText(getAttachActivity(), "注册成功", Toast.LENGTH_SHORT).show();
                    getAttachActivity().setResult(200);
                    getAttachActivity().finish();
                } else {
                    Toast.makeText(getAttachActivity(), response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /** The saving after a login; LoginActivity uses it too. */
    public static void saveLogin(Context context, RealLoginResult response, String username, String password) {
        // When an entry already exists for the returned account name, the stored entry for
        // username is deleted before saving, so the save replaces it; otherwise the credentials
        // are simply added.
        if (!UserLoginInfoDao.getInstance(context)
                .findUserLoginInfoByName(response.getC().getUsername())) {

            UserLoginInfoDao.getInstance(context)
                    .saveUserLoginInfo(username, password);
        } else {
            UserLoginInfoDao.getInstance(context)
                    .deleteUserLoginByName(username);

            UserLoginInfoDao.getInstance(context)
                    .saveUserLoginInfo(username, password);
        }
        // Session state goes into static MyApplication fields and is then also written through
        // Util.savePwd and Util.saveLogin with the login flag "1".
        MyApplication.username = response.getC().getUsername();
        MyApplication.id = response.getC().getId();
        MyApplication.isLogined = true;
        MyApplication.role = response.getC().getNicename();
        Util.savePwd(context, password);
        Util.saveLogin(context, "1", MyApplication.id, MyApplication.username, MyApplication.role);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //判断账号密码格式
            case R.id.btn_confirm:
                //检查用户协议
                if (!checkbox.isChecked()) {
                    Util.toast(getAttachActivity(), "请先同意用户协议及隐私协议");
                } else {
                    // Phone mode needs exactly 11 characters and a 6-character code; username mode
                    // needs at least 6 characters. Both modes then need a password of at least 6
                    // characters that matches the confirm field. Each failure shows a toast and
                    // returns before any request is made.
                    if (isPhone) {
                        //手机号注册
                        username = etPhone.getText().toString();
                        //检查手机号码
                        if (username.length() != 11) {
                            Util.toast(getAttachActivity(), "请输入正确的手机号码");
                            return;
                        }
                        //检查验证码
                        verifyCode = etVerify.getText().toString();
                        if (verifyCode.length() != 6) {
                            Util.toast(getAttachActivity(), "请输入正确的验证码");
                            return;
                        }
                    } else {
                        //用户名注册
                        username = etUsername.getText().toString();
                        if (username.length() < 6) {
                            Util.toast(getAttachActivity(), "账号只能由6到12位英文或数字组成");
                            return;
                        }
                    }
                    //密码
                    password = etPassword.getText().toString();
                    if (password.length() < 6) {
                        Util.toast(getAttachActivity(), "密码只能由6到12位小写英文或数字组成");
                        return;
                    }
                    //密码确认
                    if (!password.equals(etPasswordConfirm.getText().toString())) {
                        Util.toast(getAttachActivity(), "请保证前后输入的密码一致");
                        return;
                    }
                    //请求
                    if (isPhone) {
                        phoneRegister();
                    } else {
                        normalRegister();
                    }
                }
                break;
            //获取验证码
            case R.id.btn_verify:
                // The code is requested for whatever the phone field holds at click time. A wrong
                // length shows a toast and resets the countdown button right away, without any
                // request.
                username = etPhone.getText().toString();
                //检查手机号
                if (username.length() != 11) {
                    Util.toast(getAttachActivity(), "请输入正确的手机号码");
                    btnVerify.resetState();
                } else {
                    getVerifyCode();
                }
                break;
            //用户协议
            case R.id.tv_user:
                // Both agreement links open a web page titled in the app's language through
                // Util.openWeb.
                Util.openWeb(getAttachActivity(), "用户协议", HttpUrl.agreement_url);
                break;
            //隐私政策
            case R.id.tv_privacy:
                Util.openWeb(getAttachActivity(), "隐私协议", HttpUrl.privacy_url);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

}
