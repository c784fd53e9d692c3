/*
 * Checks that both fields are non-empty, runs the login request on an AsyncTask worker thread and
 * handles the result on the main thread. An A of "1" counts as success: the response and
 * credentials go to RegisterFragment.saveLogin, the result is set to 200 and the screen finishes.
 * Any other answer toasts the server's B message.
 */
package com.obrodor.gamebox.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.RealLoginResult;
import com.obrodor.gamebox.fragment.RegisterFragment;
import com.obrodor.gamebox.network.GetDataImpl;
import com.obrodor.gamebox.util.APPUtil;
import com.obrodor.gamebox.util.Util;

/**
 * Username/password login; 注册 swaps the form for RegisterFragment, which finishes this screen itself.
 */
public class LoginActivity extends BaseActivity {
    private EditText etUsername;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initTitle("登录");
        etUsername = findViewById(R.id.login_username);
        etPassword = findViewById(R.id.login_password);
        findViewById(R.id.login_confirm).setOnClickListener(v -> login());
        findViewById(R.id.login_register).setOnClickListener(v -> {
            initTitle("注册");
            findViewById(R.id.login_form).setVisibility(View.GONE);
            // The fragment is added over the hidden form rather than replacing it.
            getSupportFragmentManager().beginTransaction().add(R.id.login_container, new RegisterFragment()).commit();
        });
    }

    private void login() {
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        // Fields are not trimmed, so input of only spaces passes this check.
        if (username.isEmpty() || password.isEmpty()) {
            Util.toast(context, "请输入账号和密码");
            return;
        }
        new AsyncTask<Void, Void, RealLoginResult>() {
            @Override
            protected RealLoginResult doInBackground(Void... voids) {
                // Runs off the main thread because requestLoginUrl returns its result directly.
                return GetDataImpl.getInstance(context).requestLoginUrl(username, password, APPUtil.getAgentId(context));
            }

            @Override
            protected void onPostExecute(RealLoginResult response) {
                if (response == null) {
                    Util.toast(context, "网络错误");
                    return;
                }
                // Comparing from the literal keeps a null A on the failure branch.
                if (!"1".equals(response.getA())) {
                    Util.toast(context, response.getB());
                    return;
                }
                RegisterFragment.saveLogin(context, response, username, password);
                Util.toast(context, "登录成功");
                // Result code 200 tells the launching screen the login succeeded.
                setResult(200);
                finish();
            }
        }.execute();
    }
}
