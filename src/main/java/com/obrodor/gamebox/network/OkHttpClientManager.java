/*
 * Sends requests through one shared OkHttp client and turns each answer into the type named by the
 * caller's ResultCallback subclass. getAsyn and postAsyn build the request. enqueue runs it on
 * OkHttp's threads, parses the body with Gson, and posts either onResponse or onError to the main
 * looper. GetDataImpl reuses the same CLIENT, GSON and form builder for its blocking calls.
 */
package com.obrodor.gamebox.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Asynchronous requests whose JSON answer is parsed into the callback's type on the main thread. */
public class OkHttpClientManager {
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final Gson GSON = new Gson();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static abstract class ResultCallback<T> {
        final Type type;

        public ResultCallback() {
            // T of the anonymous subclass, e.g. List<SlideResult>.
            Type s = getClass().getGenericSuperclass();
            // A subclass that leaves its superclass raw gets Object.class, and Gson then yields
            // plain maps, lists and numbers instead of T.
            type = s instanceof ParameterizedType ? ((ParameterizedType) s).getActualTypeArguments()[0] : Object.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /** Sends the params as the query string. */
    public static void getAsyn(String url, ResultCallback<?> callback, Map<String, String> params) {
        // The name is written in full because this package has its own HttpUrl class of address
        // strings. HttpUrl.get throws IllegalArgumentException on a malformed address, on the
        // caller's thread.
        okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    builder.addQueryParameter(e.getKey(), e.getValue());
                }
            }
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callback);
    }

    /** Sends the params as a form body. */
    public static void postAsyn(String url, ResultCallback<?> callback, Map<String, String> params) {
        enqueue(new Request.Builder().url(url).post(form(params)).build(), callback);
    }

    static FormBody form(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    builder.add(e.getKey(), e.getValue());
                }
            }
        }
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private static void enqueue(final Request request, final ResultCallback<?> callback) {
        final ResultCallback<Object> cb = (ResultCallback<Object>) callback;
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on its own threads; posting to HANDLER puts every callback on
                // the main thread, where views may be touched.
                HANDLER.post(() -> cb.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // Turns a non-2xx status into an error, so onError receives, for example,
                        // "HTTP 404".
                        throw new IOException("HTTP " + response.code());
                    }
                    // Gson gives null for an empty body, so onResponse may receive null; callers
                    // such as EventActivity check for it.
                    Object result = GSON.fromJson(body.string(), cb.type);
                    HANDLER.post(() -> cb.onResponse(result));
                } catch (Exception e) {
                    HANDLER.post(() -> cb.onError(request, e));
                }
            }
        });
    }
}
