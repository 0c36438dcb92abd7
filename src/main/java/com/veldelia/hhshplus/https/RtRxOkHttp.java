/*
 * Builds one shared Retrofit client for a set of form-encoded POST endpoints and runs their
 * observables so that results reach a listener on the main thread. getApiService creates the
 * client on its first call and returns the same proxy afterwards, while createRtRx subscribes to
 * any observable it is given. Each response or failure is passed on with the caller's reqType
 * untouched, letting one listener route several requests.
 */
package com.veldelia.hhshplus.https;

import android.app.Activity;

import com.bridador.base.AppConstant;
import com.veldelia.hhshplus.bean.GGoodBean;
import com.veldelia.hhshplus.bean.HomeBanner;
import com.veldelia.hhshplus.bean.HomeGoodsBean;
import com.veldelia.hhshplus.bean.HomeMsg;
import com.veldelia.hhshplus.bean.HomeTJBean;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 返回 bean 的接口，结果通过 HttpRxListener 回到主线程
 */
public class RtRxOkHttp {
    private static RtRxOkHttp instance;
    /**
     * Static and set once, so the base URL read at creation stays fixed for the process even if
     * AppConstant later returns another.
     */
    private static ApiService apiService;

    /**
     * Each method posts the map's entries as form fields to its path, resolved against the base
     * URL, and Gson turns the JSON body into the declared bean.
     */
    public interface ApiService {
        @FormUrlEncoded
        @POST("App/Index/banner")
        Observable<HomeBanner> getHomeBannerNet(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("App/Index/goodthing")
        Observable<GGoodBean> getGoodthing(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("App/Index/article")
        Observable<HomeMsg> getArticleLists(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("App/Index/lastcoupons")
        Observable<HomeGoodsBean> getLastcouponsNet(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("App/Index/tj")
        Observable<HomeTJBean> getTJNet(@FieldMap Map<String, String> map);
    }

    /**
     * synchronized on the class, so two threads calling at the same time cannot create two
     * instances.
     */
    public static synchronized RtRxOkHttp getInstance() {
        if (instance == null) {
            instance = new RtRxOkHttp();
        }
        return instance;
    }

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(AppConstant.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Network work runs on the io scheduler and both callbacks run on the main thread; the
     * activity is only consulted, so replies that arrive after it starts finishing are dropped
     * without any call.
     */
    public <T> void createRtRx(Activity activity, Observable<T> observable, HttpRxListener listener, int reqType) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    // Delivery is skipped once the activity is finishing, so a listener never
                    // updates a closing screen, and nothing else reports the dropped result.
                    if (!activity.isFinishing()) {
                        listener.httpResponse(t, true, reqType);
                    }
                }, e -> {
                    if (!activity.isFinishing()) {
                        // On failure the listener gets the throwable's message, which can be null,
                        // with isSuccess false; the exception type itself is not passed on.
                        listener.httpResponse(e.getMessage(), false, reqType);
                    }
                });
    }
}
