/*
 * Adapts an RxJava Observer for requests. onSubscribe may open a progress dialog, and whichever of
 * onNext, onError or onComplete arrives first closes it. Subclasses receive the value through
 * onNextRealize. On failure they receive the error and its message through the two-argument
 * onError, after a toast has already shown that message.
 */
package com.dravetix.compass.net;

import android.app.ProgressDialog;
import android.content.Context;

import com.dravetix.compass.util.T;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Shows a loading dialog while the request runs and turns errors into a readable message.
 */
public abstract class MyObserver<D> implements Observer<D> {

    private final Context context;
    private final boolean isLoading;
    private ProgressDialog progressDialog;

    public MyObserver(Context context, boolean isLoading) {
        this.context = context;
        this.isLoading = isLoading;
    }

    public abstract void onNextRealize(D data);

    public abstract void onError(Throwable e, String message);

    @Override
    public void onSubscribe(Disposable d) {
        if (isLoading) {
            progressDialog = ProgressDialog.show(context, null, "加载中...");
        }
    }

    @Override
    public void onNext(D data) {
        dismissLoading();
        onNextRealize(data);
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        String message;
        // The timeout check comes before the IOException branch because SocketTimeoutException is
        // an IOException. Checked later, a timeout would get the generic connection message
        // instead.
        if (e instanceof SocketTimeoutException) {
            message = "网络请求超时，请稍后重试";
        } else if (e instanceof HttpException) {
            // For example, an HTTP 500 reply yields the server-error text followed by 500.
            message = "服务器异常：" + ((HttpException) e).code();
        } else if (e instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else {
            message = "请求失败：" + e.getMessage();
        }
        T.s(message);
        onError(e, message);
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
