/*
 * Immutable record of one failed request, with its throwable, a numeric code and a message, as
 * RequestListener.onFailure receives it.
 */
package com.dravetix.compass.net.interfaces;

public class NetFailureInfo {
    public final Throwable throwable;
    public final int code;
    public final String message;

    public NetFailureInfo(Throwable throwable, int code, String message) {
        this.throwable = throwable;
        this.code = code;
        this.message = message;
    }
}
