package com.dravetix.compass.net.interfaces;

public abstract class RequestListener<T> {

    public abstract void onSuccess(T data);

    public void onFailure(NetFailureInfo failureInfo) {
    }

    public void onComplete() {
    }

    /**
     * Whether RetrofitUtils toasts the server's message when a request is refused.
     */
    public boolean isShowFailureMessage() {
        return true;
    }
}
