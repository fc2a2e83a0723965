// Stand-in for the ad/config service: the real one loads its settings from the vendor's server.
package com.yingyongduoduo.ad.config;

import android.content.Context;

/**
 * No map approval number is shown and the app is never in free mode.
 */
public class AppConfig {
    /** Nothing to load: the stand-in has no server. */
    public static void init(Context context, String appName) {
    }

    public static boolean isShowMapNO() {
        return false;
    }

    public static String getGaodeMapNO() {
        return "";
    }

    public static boolean isFree() {
        return false;
    }
}
