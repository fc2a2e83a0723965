package com.dravetix.compass.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the login token, when there is one, to each request.
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (CacheUtils.isLogin()) {
            request = request.newBuilder().header("token", CacheUtils.getLoginData().getToken()).build();
        }
        return chain.proceed(request);
    }
}
