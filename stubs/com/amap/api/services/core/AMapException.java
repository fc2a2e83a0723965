// Stand-in for AMap's search SDK: its short-link service is a server that needs AMap's key.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** AMap's success code. */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
