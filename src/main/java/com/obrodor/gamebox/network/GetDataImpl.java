/*
 * Sends blocking OkHttp requests for login, registration, comment likes, balance and payment
 * orders, using the client and Gson of OkHttpClientManager. Most calls go through post, which
 * turns alternating key/value arguments into a form. It then calls execute, which runs the call on
 * the current thread and parses the body into the requested class. getTTB posts raw JSON instead
 * and reads two fields of the answer.
 */
package com.obrodor.gamebox.network;

import android.content.Context;

import com.google.gson.JsonObject;
import com.obrodor.gamebox.domain.ABResult;
import com.obrodor.gamebox.domain.RealLoginResult;
import com.obrodor.gamebox.domain.RegisterResult;
import com.obrodor.gamebox.domain.ResultCode;
import com.obrodor.gamebox.domain.YzmResult;
import com.obrodor.gamebox.util.MyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Synchronous requests (call off the main thread); each returns the parsed answer or null. */
public class GetDataImpl {
    private static final GetDataImpl instance = new GetDataImpl();

    private GetDataImpl() {
    }

    /**
     * The context is ignored; every caller gets the one shared instance.
     */
    public static GetDataImpl getInstance(Context context) {
        return instance;
    }

    /**
     * Returns null for a non-2xx status, a network error or a body Gson cannot parse.
     * Try-with-resources closes the response on every path.
     */
    private static <T> T execute(Request request, Class<T> type) {
        try (Response response = OkHttpClientManager.CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            return OkHttpClientManager.GSON.fromJson(response.body().string(), type);
        } catch (Exception e) {
            return null;
        }
    }

    /** POSTs the key/value pairs as a form. */
    private static <T> T post(String url, Class<T> type, String... kv) {
        Map<String, String> params = new LinkedHashMap<>();
        // Reads pairs until fewer than two arguments remain, so a trailing key without a value is
        // dropped: ("a","1","b") gives {a=1}. A repeated key keeps its first position and its last
        // value.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        return execute(new Request.Builder().url(url).post(OkHttpClientManager.form(params)).build(), type);
    }

    public ABResult likeCommentUrl(String gid, String commentId) {
        // MyApplication.username is read at call time; when it is null, form leaves the field out.
        return post(HttpUrl.like_comment, ABResult.class, "gid", gid, "id", commentId, "username", MyApplication.username);
    }

    public RegisterResult requestNormalRegisterUrl(String username, String password, String agentId) {
        return post(HttpUrl.request_normal_register, RegisterResult.class,
                "username", username, "password", password, "agentId", agentId);
    }

    public YzmResult requestPhoneResgisterUrl(String phone, String code, String password, String agentId) {
        return post(HttpUrl.request_phone_register, YzmResult.class,
                "phone", phone, "code", code, "password", password, "agentId", agentId);
    }

    public RealLoginResult requestLoginUrl(String username, String password, String agentId) {
        return post(HttpUrl.request_login, RealLoginResult.class,
                "username", username, "password", password, "agentId", agentId);
    }

    /** Balance of the user in the JSON body ({"d": id}); answer {"A":"1","C":"<balance>"}. */
    public String getTTB(String json) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        JsonObject result = execute(new Request.Builder().url(HttpUrl.get_ttb).post(body).build(), JsonObject.class);
        try {
            // A null result, a missing field or a non-primitive value all throw here and end as
            // null. {"A":"0"} also gives null, while {"A":"1","C":"25"} gives "25".
            return "1".equals(result.get("A").getAsString()) ? result.get("C").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public ResultCode wechatVip(String payType, String money, String username, String agentId, String outTradeNo,
                                String appId, String imei, String productname) {
        // Sends the same eight fields as alipayVip, only to a different URL.
        return post(HttpUrl.wechat_vip, ResultCode.class, "paytype", payType, "money", money, "username", username,
                "agentId", agentId, "out_trade_no", outTradeNo, "appId", appId, "imei", imei, "productname", productname);
    }

    public ResultCode alipayVip(String payType, String money, String username, String agentId, String outTradeNo,
                                String appId, String imei, String productname) {
        return post(HttpUrl.alipay_vip, ResultCode.class, "paytype", payType, "money", money, "username", username,
                "agentId", agentId, "out_trade_no", outTradeNo, "appId", appId, "imei", imei, "productname", productname);
    }
}
