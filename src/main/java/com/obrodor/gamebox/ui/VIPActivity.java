/*
 * Runs the super-member purchase screen: the user picks one of six price tiers and a payment
 * channel, and the screen asks the backend for an order, then hands that order to the WeChat or
 * Alipay SDK. Each tier button sets the money and productname pair that the charge request sends,
 * and isWeixin picks which of two AsyncTask flows runs. The WeChat flow builds a PayReq from the
 * server's JSON and sends it straight to the WeChat app. The Alipay flow runs PayTask on a pool
 * thread and posts the result map back to handler on the main thread. The balance in
 * tv_ptb_content is refetched by refreshTTB on create, on every resume and after an Alipay result
 * the code treats as successful.
 */
package com.obrodor.gamebox.ui;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obrodor.gamebox.R;
import com.obrodor.gamebox.domain.PayResult;
import com.obrodor.gamebox.domain.ResultCode;
import com.obrodor.gamebox.network.GetDataImpl;
import com.obrodor.gamebox.network.HttpUrl;
import com.obrodor.gamebox.util.APPUtil;
import com.obrodor.gamebox.util.DialogUtil;
import com.obrodor.gamebox.util.LogUtils;
import com.obrodor.gamebox.util.MyApplication;
import com.obrodor.gamebox.util.ThreadPoolManager;
import com.obrodor.gamebox.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买VIP的界面
 */
public class VIPActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built in a field initializer, so it exists before onCreate; the WeChat charge flow shows it
     * before its request and both charge flows dismiss it in onPostExecute.
     */
    DialogUtil dialogUtil = new DialogUtil(this, "正在努力的加载...");

    private TextView navigation_title;
    private TextView tv_count_content;
    private TextView tv_ptb_content;
    private TextView VIP_detailed;

    private Button ptb_button_100;
    private Button ptb_button_300;
    private Button ptb_button_500;
    private Button ptb_button_1000;
    private Button ptb_button_5000;
    private Button ptb_button_10000;
    private Button btn_charge;

    private Button btn_weixin;
    private Button btn_zfb;

    private TextView tv_fanli;
    /**
     * The default price 999.0 and the default productname "3" are the same pair that the
     * ptb_btn_1000 case sets, so a charge made without tapping a tier sends that tier.
     */
    private double money = 999.0;

    /**
     * Set only in the Alipay success path, where it wraps the server's order string under the key
     * "PRIVATE"; getNewOrderInfo also reads this object and needs it to be non-null.
     */
    private JSONObject payDate;

    /**
     * Starts true, so the WeChat flow runs unless the user taps btn_zfb first.
     */
    private boolean isWeixin = true;

    /**
     * Sent as the last argument of both charge requests, next to money; each tier case sets the
     * two together.
     */
    private String productname = "3";//产品id

    private LinearLayout ptb_ll_4;

    /**
     * Written only by the Alipay path before its request starts, so the same order number is both
     * sent to the server and read later by getNewOrderInfo.
     */
    private String orderid;//支付定单号

    /**
     * The message "what" code that payTask posts and handler matches to spot an Alipay result.
     */
    private static final int RQF_PAY = 1000;

    /**
     * Created lazily on the first successful WeChat order and then reused for later charges on
     * this screen.
     */
    private IWXAPI WXapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyvip);
        // initView has to run before refreshTTB, because the balance task's onPostExecute writes
        // into tv_ptb_content, which initView binds.
        initView();
        APPUtil.settoolbar(getWindow(), VIPActivity.this);
        initTitle("超级会员");
        refreshTTB();    }

    /**
     * Fetches the account balance off the main thread and shows the returned string as it is.
     * onResume also calls it, so on a first start it runs twice: once from onCreate and once from
     * onResume.
     */
    private void refreshTTB() {
        new AsyncTask<Void, Void, String>(){
            @Override
            protected String doInBackground(Void... voids) {
                // The request body is a JSON object holding MyApplication.id under the key "d"; if
                // put fails, the stack trace is printed and the empty object "{}" is sent.
                JSONObject json = new JSONObject();
                try {
                    json.put("d", MyApplication.id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs on the AsyncTask worker thread; the string it returns is passed unchanged
                // to onPostExecute on the main thread.
                return GetDataImpl.getInstance(VIPActivity.this).getTTB(json.toString());
            }

            @Override
            protected void onPostExecute(String str) {
                super.onPostExecute(str);
                // Shows the server's reply text directly, with no parsing of the response.
                tv_ptb_content.setText(str);
            }
        }.execute();
    }

    /**
     * Binds the labels, the six tier buttons, ptb_ll_4, the charge button and both payment-channel
     * buttons, and routes their clicks to onClick. The account label is filled from
     * MyApplication.username right away; the balance label is filled later by refreshTTB.
     */
    private void initView() {
        tv_count_content = findViewById(R.id.tv_count_content);
        tv_count_content.setText(MyApplication.username);
        tv_ptb_content = findViewById(R.id.tv_ptb_content);

        tv_fanli = findViewById(R.id.buyVip_tv_fanli);

        ptb_button_100 = findViewById(R.id.ptb_btn_100);
        ptb_button_300 = findViewById(R.id.ptb_btn_300);
        ptb_button_500 = findViewById(R.id.ptb_btn_500);
        ptb_button_1000 = findViewById(R.id.ptb_btn_1000);
        ptb_button_5000 = findViewById(R.id.ptb_btn_5000);
        ptb_button_10000 = findViewById(R.id.ptb_btn_10000);

        ptb_button_100.setOnClickListener(this);
        ptb_button_300.setOnClickListener(this);
        ptb_button_500.setOnClickListener(this);
        ptb_button_1000.setOnClickListener(this);
        ptb_button_5000.setOnClickListener(this);
        ptb_button_10000.setOnClickListener(this);

        VIP_detailed = findViewById(R.id.VIP_detailed);
        // The detail label does not go through onClick; its lambda opens HttpUrl.vip_intro in a
        // web page titled with the given caption.
        VIP_detailed.setOnClickListener(v -> {
            Util.openWeb(this, "会员说明", HttpUrl.vip_intro);
        });
        ptb_ll_4 = findViewById(R.id.ptb_ll_4);
        ptb_ll_4.setOnClickListener(this);

        btn_charge = findViewById(R.id.ptb_btn_charge);
        btn_charge.setOnClickListener(this);

        btn_weixin = findViewById(R.id.btn_weixin);
        btn_zfb = findViewById(R.id.btn_zfb);

        btn_weixin.setOnClickListener(this);
        btn_zfb.setOnClickListener(this);

    }

    /**
     * Dispatches on the clicked view's id. Tier cases repaint the six buttons so only the chosen
     * one has the gift_normal_bg background and green text, then set money, productname and the
     * rebate text. Channel cases set isWeixin and repaint their two buttons. The charge case
     * starts the order flow with whatever values those fields hold at that moment.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {

            case R.id.ptb_btn_100:

                ptb_button_100.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);

                ptb_button_100.setTextColor(getResources().getColor(R.color.common_green_title));
                ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));


                // Tier ptb_btn_100 sends 98.0 with product "0"; the rebate text shows
                // R.string.buyVip_1.
                money = 98.0;
                productname = "0";
                tv_fanli.setText(R.string.buyVip_1);
                ptb_ll_4.setSelected(false);
                break;

            case R.id.ptb_btn_300:
                ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_300.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);

                ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_300.setTextColor(getResources().getColor(R.color.common_green_title));
                ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));


                // Tier ptb_btn_300 sends 288.0 with product "1".
                money = 288.0;
                productname = "1";
                tv_fanli.setText(R.string.buyVip_2);
                ptb_ll_4.setSelected(false);
                break;

            case R.id.ptb_btn_500:

                ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_500.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);

                ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_500.setTextColor(getResources().getColor(R.color.common_green_title));
                ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));

                // Tier ptb_btn_500 sends 499.0 with product "2".
                money = 499.0;
                productname = "2";
                tv_fanli.setText(R.string.buyVip_3);

                break;

            case R.id.ptb_btn_1000:

                ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);

                ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_1000.setTextColor(getResources().getColor(R.color.common_green_title));
                ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));

                // Tier ptb_btn_1000 sends 999.0 with product "3", which is the same as the field
                // defaults.
                money = 999.0;
                productname = "3";
                tv_fanli.setText(R.string.buyVip_4);
                ptb_ll_4.setSelected(false);
                break;

            case R.id.ptb_btn_5000:

                ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);

                ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_5000.setTextColor(getResources().getColor(R.color.common_green_title));
                ptb_button_10000.setTextColor(getResources().getColor(R.color.color_text_2));

                // Tier ptb_btn_5000 sends 9999.0 with product "4".
                money = 9999.0;
                productname = "4";
                tv_fanli.setText(R.string.buyVip_5);
                ptb_ll_4.setSelected(false);
                break;

            case R.id.ptb_btn_10000:

                ptb_button_100.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_300.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_500.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_1000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_5000.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_10000.setBackgroundResource(R.drawable.gift_normal_bg);
                ptb_ll_4.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                ptb_button_100.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_300.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_500.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_1000.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_5000.setTextColor(getResources().getColor(R.color.color_text_2));
                ptb_button_10000.setTextColor(getResources().getColor(R.color.common_green_title));

                // Tier ptb_btn_10000 sends 10000.0 with product "5".
                money = 10000.0;
                productname = "5";
                tv_fanli.setText(R.string.buyVip_6);
                ptb_ll_4.setSelected(false);
                break;

            //选择微信或支付宝
            case R.id.btn_weixin:
                // Only the flag decides the flow at charge time; the colors just show the user
                // which channel is picked.
                isWeixin = true;
                btn_weixin.setBackgroundResource(R.drawable.gift_normal_bg);
                btn_zfb.setBackgroundResource(R.drawable.ttw_edit_two_bg);

                btn_weixin.setTextColor(getResources().getColor(R.color.common_green_title));
                btn_zfb.setTextColor(getResources().getColor(R.color.color_text_2));
                break;

            case R.id.btn_zfb:
                isWeixin = false;
                btn_weixin.setBackgroundResource(R.drawable.ttw_edit_two_bg);
                btn_zfb.setBackgroundResource(R.drawable.gift_normal_bg);

                btn_zfb.setTextColor(getResources().getColor(R.color.common_green_title));
                btn_weixin.setTextColor(getResources().getColor(R.color.color_text_2));

                break;

            //点击充值
            case R.id.ptb_btn_charge:

                ptb_ll_4.isSelected();

                // The flow is chosen from isWeixin as it stands when the charge button is tapped,
                // not when the channel button was tapped.
                if (isWeixin) {
                    dialogUtil.showProgress();

                    new AsyncTask<Void, Void, ResultCode>() {

                        @Override
                        protected ResultCode doInBackground(Void... voids) {
                            try {
                                // The amount goes out as String.valueOf(money), so 288.0 is sent
                                // as "288.0". A fresh order number from getOutTradeNo is made
                                // inline for this call and is not stored in orderid.
                                return GetDataImpl.getInstance(getApplicationContext())
                                        .wechatVip("wx", String.valueOf(money),
                                                MyApplication.username, APPUtil.getAgentId(context), getOutTradeNo(), MyApplication.appId, MyApplication.imei, productname);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Any exception from the request gives null, and onPostExecute then
                            // handles null the same way as a server error.
                            return null;
                        }

                        @Override
                        protected void onPostExecute(ResultCode resultCode) {
                            super.onPostExecute(resultCode);
                            dialogUtil.dismissProgress();
                            // The code treats only code "1" as success; resultCode.data must then
                            // be a JSON object that holds the PayReq fields.
                            if (resultCode != null && "1".equals(resultCode.code)) {
                                LogUtils.e("微信支付服务器返回数据：：：：：" + resultCode.data);
                                if (WXapi == null) {
                                    WXapi = WXAPIFactory.createWXAPI(VIPActivity.this, "", true);
                                }
                                // If the WeChat app is missing, the method returns before the
                                // request is built, so nothing is sent and the screen stays open.
                                if (!WXapi.isWXAppInstalled()) {
                                    Toast.makeText(VIPActivity.this, "请安装微信后在进行授权登录", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                WXapi.registerApp("");

                                // Each PayReq field is copied from the same key in the server
                                // JSON. If any key is missing, the catch leaves the remaining
                                // fields unset, and the request is still sent.
                                PayReq req = new PayReq();
                                try {
                                    JSONObject json = new JSONObject(resultCode.data);
                                    req.appId = json.getString("appid");//应用 ID
                                    req.partnerId = json.getString("partnerid");//商家 ID
                                    req.prepayId = json.getString("prepayid");//预支付码
                                    req.nonceStr = json.getString("noncestr");//随机字符串
                                    req.timeStamp = json.getString("timestamp");//时间戳
                                    req.packageValue = json.getString("package");
                                    req.sign = json.getString("sign");//签名
                                    req.extData = "app data"; // optional
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // sendReq returning false shows a toast and closes this activity.
                                // The final payment result is not handled anywhere in this class.
                                boolean wxpay = WXapi.sendReq(req);
                                if (!wxpay) {
                                    Toast.makeText(VIPActivity.this, "签名失败!", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            } else {
                                // Shows the server's msg if there is one, and falls back to a
                                // fixed local text when the result is null or carries no message.
                                String msg = resultCode == null ? null : resultCode.msg;
                                if (msg == null) {
                                    msg = "微信本地服务器错误！";
                                }
                                Toast.makeText(VIPActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                }
                else {
                    // Stored in a field before the task starts, so the background request and any
                    // later getNewOrderInfo call use the same number.
                    orderid = getOutTradeNo();
                    new AsyncTask<Void, Void, ResultCode>() {

                        @Override
                        protected ResultCode doInBackground(Void... voids) {
                            // Sends the same arguments as the WeChat request, except the channel
                            // tag "zfb" and the stored orderid. Unlike the WeChat task, it has no
                            // try/catch here.
                            return GetDataImpl.getInstance(VIPActivity.this).alipayVip("zfb",
                                    String.valueOf(money), MyApplication.username,
                                    APPUtil.getAgentId(context), orderid, MyApplication.appId, MyApplication.imei, productname);
                        }

                        @Override
                        protected void onPostExecute(ResultCode resultCode) {
                            super.onPostExecute(resultCode);
                            dialogUtil.dismissProgress();
                            if (resultCode != null && resultCode.code.equals("1")) {
                                LogUtils.e("支付宝支付服务器返回数据：：：：：" + resultCode.data);
                                try {
                                    // The server string is wrapped in a new JSONObject under
                                    // "PRIVATE" and read straight back, so payTask gets
                                    // resultCode.data unchanged. A JSONException here shows a
                                    // retry toast, and no payment is started.
                                    payDate = new JSONObject();
                                    payDate.put("PRIVATE", resultCode.data);

                                    payTask(payDate.getString("PRIVATE"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(VIPActivity.this, "服务端异常请稍后重试！", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else {
                                // Same fallback as the WeChat branch: the server msg if present,
                                // otherwise a fixed local text.
                                String msg = resultCode == null ? null : resultCode.msg;
                                if (msg == null) {
                                    msg = "支付宝本地服务器错误！";
                                }
                                Toast.makeText(VIPActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                }
                break;
        }
    }

    /**
     * 生成商户订单号："yx" + 当前毫秒时间 + 四位随机数
     */
    private String getOutTradeNo() {
        // nextInt(9999) gives 0 to 9998; "% 9000" maps that to 0 to 8999, and "+ 1000" shifts it
        // to 1000 to 9999, so the suffix is always four digits. For example, 9500 % 9000 = 500,
        // and 500 + 1000 = 1500, which is appended after "yx" and the millisecond time.
        return "yx" + System.currentTimeMillis() + (new Random().nextInt(9999) % 9000 + 1000);
    }

    /**
     * Hands the signed order string to the Alipay SDK on a ThreadPoolManager worker, not on the
     * main thread. The catch only covers errors from queuing the task; errors thrown inside run()
     * are not caught here.
     */
    private void payTask(final String payInfo) {
        try {
            ThreadPoolManager.getInstance().addTask(new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(VIPActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    // The result map goes back to the main thread as a Message tagged RQF_PAY,
                    // because handleMessage is where the toasts and refreshTTB run.
                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Shows the exception's text after the failure prefix.
            Toast.makeText(context, "支付失败" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 创建订单信息
     */
    private String getNewOrderInfo() throws UnsupportedEncodingException {
        // Builds key="value" pairs joined by &, for example partner="…"&out_trade_no="yx…1500"&…,
        // and each value sits between double quotes. Precondition: payDate must be non-null; each
        // key missing from it leaves that value empty between its quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"");
        try {
            sb.append(payDate.getString("DEFAULT_PARTNER"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sb.append("\"&out_trade_no=\"");
        sb.append(orderid);
        sb.append("\"&subject=\"");
        // Uri.decode only changes %-escapes, so this fixed text with none is appended unchanged.
        sb.append(Uri.decode("购买超级会员"));
        sb.append("\"&body=\"");
        sb.append(Uri.decode("购买超级会员"));
        sb.append("\"&total_fee=\"");
        // Appends the double as it is, so money 98.0 becomes total_fee="98.0".
        sb.append(money);
        sb.append("\"&notify_url=\"");
        try {
            // Only the notify URL is percent-encoded, using UTF-8, which matches the
            // _input_charset value written below.
            sb.append(URLEncoder.encode(payDate.getString("URL_NOTIFY_URL"), "UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each appended piece closes the previous value's quote before the next key, which is why
        // these strings start with a double quote.
        sb.append("\"&service=\"mobile.securitypay.pay");
        sb.append("\"&_input_charset=\"UTF-8");
        sb.append("\"&payment_type=\"1");
        sb.append("\"&seller_id=\"");
        try {
            sb.append(payDate.getString("DEFAULT_SELLER"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sb.append("\"&it_b_pay=\"1m");
        sb.append("\"");
        return sb.toString();
    }

    private String getSignType() {
        // Returns a fixed RSA sign_type pair in the same quoted key="value" form that
        // getNewOrderInfo uses.
        String getSignType = "sign_type=\"RSA\"";
        return getSignType;
    }

    /**
     * Hides the soft keyboard for the window that v is attached to; it does nothing when the input
     * method is not active.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates the balance when the user returns from the WeChat
        // app, web pages or other screens.
        refreshTTB();
    }

    //支付宝支付结果
    private Handler handler = new Handler() {
        // Created in a field initializer while the activity is built on the main thread, so the
        // no-argument Handler is bound to the main looper and its toasts run there.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" is treated as success, which refetches the balance; any
                    // other status shows the failure toast.
                    if (resultStatus.equals("9000")) {

                        refreshTTB();
                        Toast.makeText(VIPActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VIPActivity.this, "支付失败！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
