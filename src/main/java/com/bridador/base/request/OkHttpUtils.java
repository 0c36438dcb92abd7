/*
 * Sends a form POST to AppConstant's base URL plus a path and returns the outcome on the main
 * thread. Callers chain with(activity), url(path), an optional addParams, then call. Each chain
 * has its own parameters, while the static OkHttpClient and Handler are shared by all requests.
 * Every result passes through deliver, which drops it once the activity is finishing.
 */
package com.bridador.base.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.bridador.base.AppConstant;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 简单的表单请求，结果回到主线程；页面已关闭则不回调。flag 是请求的路径
 */
public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private String path;
    private final Map<String, Object> params = new HashMap<>();

    private OkHttpUtils(Activity activity) {
        this.activity = activity;
    }

    public static OkHttpUtils with(Activity activity) {
        return new OkHttpUtils(activity);
    }

    public OkHttpUtils url(String path) {
        this.path = path;
        return this;
    }

    public OkHttpUtils addParams(Map<String, Object> map) {
        params.putAll(map);
        return this;
    }

    public void call(HttpCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        // Each value is sent as String.valueOf, so a null value becomes the text "null"; the
        // HashMap gives no fixed field order.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // url(path) must run first, because the same path forms the address and is also reported
        // back as the flag.
        Request request = new Request.Builder().url(AppConstant.getBaseUrl() + path).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliver(() -> callback.onError(e, path));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read here on OkHttp's worker thread, so the main-thread callback
                // gets a finished String; a missing body becomes "".
                String text = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    deliver(() -> callback.onSuccess(text, path));
                } else {
                    // A non-2xx reply becomes an error; for example, status 404 gives an
                    // IOException with the message "HTTP 404".
                    deliver(() -> callback.onError(new IOException("HTTP " + response.code()), path));
                }
            }
        });
    }

    private void deliver(Runnable runnable) {
        handler.post(() -> {
            // Checked on the main thread at delivery time, because the activity may finish while
            // the request is still in flight.
            if (!activity.isFinishing()) {
                runnable.run();
            }
        });
    }
}
