/*
 * Lazily built singleton that owns the Retrofit service for Api and runs its observables. Each
 * http call can show a ProgressDialog on the given Activity, subscribes on the IO scheduler,
 * delivers on the main thread, and dismisses the dialog. It then passes the callback either the
 * response with its tag or a readable error message. The overloads differ only in the loading
 * text: the default text, none, or the caller's own string.
 */
package com.bridador.base.http.rxjava;

import android.app.Activity;
import android.app.ProgressDialog;

import com.bridador.base.AppConstant;
import com.bridador.base.interfaces.Api;
import com.bridador.base.interfaces.RxJavaCallBack;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit + RxJava：子线程请求，主线程回调，按需显示加载框
 */
public class RxJavaManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static RxJavaManager instance;
    private final Api api;

    private RxJavaManager() {
        // Connecting times out after 15 seconds, and each read after 30 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Converters are tried in order. Endpoints typed String get the raw body from the scalars
        // converter, while login's Object type falls through to Gson. The base URL is read only
        // here.
        api = new Retrofit.Builder()
                .baseUrl(AppConstant.getBaseUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized RxJavaManager getInstance() {
        if (instance == null) {
            instance = new RxJavaManager();
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }

    public <T> void http(Activity activity, Observable<T> observable, String tag, RxJavaCallBack callBack) {
        // Shows the default loading text.
        http(activity, observable, tag, "加载中..", callBack);
    }

    public <T> void http(Activity activity, Observable<T> observable, String tag, boolean showLoading, RxJavaCallBack callBack) {
        // false becomes null text, which means no dialog.
        http(activity, observable, tag, showLoading ? "加载中.." : null, callBack);
    }

    public <T> void http(Activity activity, Observable<T> observable, String tag, String loading, RxJavaCallBack callBack) {
        // No dialog is made when there is no text or the Activity is finishing; showing a window
        // for a finishing Activity can fail.
        ProgressDialog dialog = loading == null || activity.isFinishing() ? null : ProgressDialog.show(activity, null, loading);
        // The request is made on the IO scheduler and both callbacks run on the main thread, so
        // the callback can update views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    // On success and on failure alike, the dialog is dismissed before the callback
                    // runs.
                    dismiss(dialog);
                    callBack.response(t, tag);
                }, e -> {
                    dismiss(dialog);
                    callBack.error(message(e));
                });
    }

    private static void dismiss(ProgressDialog dialog) {
        // Dismisses only while the dialog's window is still attached. If the Activity closed in
        // the meantime, dismiss could throw, so it is skipped.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null
                && dialog.getWindow().getDecorView().isAttachedToWindow()) {
            dialog.dismiss();
        }
    }

    private static String message(Throwable e) {
        // Responses that are not 2xx arrive as HttpException; a 500 gives the server-error text
        // ending in (500).
        if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        }
        // Timeouts and connection failures are IOExceptions and share one fixed network message.
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        // Any other error uses its own message; String.valueOf turns a null message into "null".
        return String.valueOf(e.getMessage());
    }
}
