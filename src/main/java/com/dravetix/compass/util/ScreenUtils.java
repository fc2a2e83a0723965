/*
 * Screen width in pixels, and dp to pixels rounded to nearest: 10 dp at density 2.75 gives 28 px.
 */
package com.dravetix.compass.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
