/*
 * Holds one process-wide Retrofit, built once in a static initializer over an OkHttpClient with
 * CommonInterceptor, and runs API observables through it. request and requestData share the same
 * flow and differ only in response type. Each subscribes on the io scheduler and delivers on the
 * main thread. A successful response calls onSuccess. A server error first goes through the
 * expired-token check, then an optional toast and onFailure. A transport error calls onFailure
 * with code 404. onComplete follows every case except an expired token.
 */
package com.dravetix.compass.net;

import android.content.Context;
import android.content.Intent;

import com.dravetix.compass.activity.LoginActivity;
import com.dravetix.compass.net.common.RxApiService;
import com.dravetix.compass.net.interfaces.NetFailureInfo;
import com.dravetix.compass.net.interfaces.RequestListener;
import com.dravetix.compass.util.T;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    /**
     * Applied in seconds to connect and read only; the write timeout stays at OkHttp's default.
     */
    private static final int DEFAULT_TIMEOUT = 10;//超时设置 10秒
    static Retrofit retrofit = null;

    static OkHttpClient httpClient = null;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Clearing first leaves CommonInterceptor as the only application interceptor on this
        // client.
        builder.interceptors().clear();
        builder.addInterceptor(new CommonInterceptor());
        httpClient = builder.build();

        // The base URL comes from the "compass.api.url" system property, or the fallback if it is
        // unset. With the Gson converter and RxJava2 adapter, service methods return Observables
        // of parsed JSON.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty("compass.api.url", "https://api.compass-service.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call builds a new service proxy; getRetrofit does this on every request.
     */
    public static <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    public static RxApiService getRetrofit() {
        return getService(RxApiService.class);
    }

    // ----------------------------------通用请求--------------------------------------------------

    /**
     * common request
     *
     * @param isLoading loading dialog
     * @param listener   interface callback
     */
    public static void request(Context context, boolean isLoading, Observable apiObservable, RequestListener<ApiResponse> listener) {
        // apiObservable is a raw type, so the caller must pass one that emits ApiResponse, or the
        // cast into onNextRealize fails at runtime.
        apiObservable
                .compose(schedulersTransformer())
                .subscribe(new MyObserver<ApiResponse>(context, isLoading) {
                    @Override
                    public void onNextRealize(ApiResponse data) {
                        if (data.success()) {
                            listener.onSuccess(data);
                        } else {
                            // An expired token returns early, so neither onFailure nor onComplete
                            // reaches the listener.
                            if (tokenOverdueExitApp(context, data.getCode())) return;
                            if (listener.isShowFailureMessage()) T.s(data.getMessage());
                            listener.onFailure(new NetFailureInfo(null, data.getCode(), data.getMessage()));
                        }
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        // Every transport error is reported with a fixed code of 404, whatever the
                        // cause; the message comes from MyObserver.
                        listener.onFailure(new NetFailureInfo(e, 404, message));
                        listener.onComplete();
                    }
                });
    }

    /**
     * 数据请求（带DataResponse）
     */
    public static <T> void requestData(Context context, boolean isLoading, Observable apiObservable, RequestListener<DataResponse<T>> listener) {
        // The method type parameter T shadows the imported util class T. That is why this method
        // names the toast utility in full.
        apiObservable
                .compose(schedulersTransformer())
                .subscribe(new MyObserver<DataResponse<T>>(context, isLoading) {
                    @Override
                    public void onNextRealize(DataResponse<T> data) {
                        if (data.success()) {
                            listener.onSuccess(data);
                        } else {
                            if (tokenOverdueExitApp(context, data.getCode())) return;
                            if (listener.isShowFailureMessage()) com.dravetix.compass.util.T.s(data.getMessage());
                            listener.onFailure(new NetFailureInfo(null, data.getCode(), data.getMessage()));
                        }
                        listener.onComplete();
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        listener.onFailure(new NetFailureInfo(e, 404, message));
                        listener.onComplete();
                    }
                });
    }

    /**
     * Code 900 means the token has expired. The cached login is cleared, a toast is shown, and
     * LoginActivity is started from the caller's context. Returning true tells the caller to skip
     * the usual failure handling.
     */
    private static boolean tokenOverdueExitApp(Context context, int code) {
        // token overdue
        if (code == 900) {
            CacheUtils.exitLogin();
            T.s("登录信息过期，请重新登录！");
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }

    // ==============Rx处理线程===================
    public static ObservableTransformer schedulersTransformer() {
        // Subscribing and disposing happen on io so the network call never runs on the UI thread.
        // Observing on the main thread lets listeners touch views directly.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
