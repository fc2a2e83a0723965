/*
 * Forwards to android.util.Log at error level.
 */
package com.dravetix.compass.util;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
