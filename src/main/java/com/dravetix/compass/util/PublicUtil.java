/*
 * Static helpers that read this app's package data through the application context, plus decimal
 * arithmetic on doubles. The arithmetic builds each BigDecimal from Double.toString, so results
 * follow the printed decimal digits rather than the binary value.
 */
package com.dravetix.compass.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dravetix.compass.base.BaseApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PublicUtil {

    public static PackageInfo getAppInfo() {
        try {
            return BaseApplication.getContext().getPackageManager().getPackageInfo(BaseApplication.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package yields null, so callers must check before reading version fields.
            return null;
        }
    }

    public static String getAppName() {
        return BaseApplication.getContext().getApplicationInfo().loadLabel(BaseApplication.getContext().getPackageManager()).toString();
    }

    /**
     * A manifest meta-data value as text, or null when it is missing.
     */
    public static String metadata(String key) {
        try {
            ApplicationInfo info = BaseApplication.getContext().getPackageManager()
                    .getApplicationInfo(BaseApplication.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // A null metaData bundle and a missing key both end as null; other values, such as
            // integers, are turned to text.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rounds half up to scale decimals, on the decimal value as written: round(2.675, 2) is 2.68.
     */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double add(double v1, double v2) {
        // add(0.1, 0.2) gives 0.3, where plain double addition gives 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double div(double v1, double v2, int scale) {
        // The quotient is rounded half up to scale places; a v2 of zero makes BigDecimal.divide
        // throw ArithmeticException.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Degrees as degrees, minutes and seconds, without sign: 116.3975 gives 116°23′51″. The
     * seconds are rounded to two decimals first, so 59.999″ carries into the minutes.
     */
    public static String latLongitudeTransition(double value) {
        // Trace for 116.3975: ×3600 gives 419031.00 seconds; ÷60 gives 6983 minutes with 51.00
        // left; 6983 ÷60 gives 116° with 23′ left; stripTrailingZeros turns 51.00 into 51.
        BigDecimal seconds = new BigDecimal(Double.toString(Math.abs(value))).multiply(BigDecimal.valueOf(3600)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal[] minutes = seconds.divideAndRemainder(BigDecimal.valueOf(60));
        BigDecimal[] degrees = minutes[0].divideAndRemainder(BigDecimal.valueOf(60));
        return degrees[0].intValue() + "°" + degrees[1].intValue() + "′" + minutes[1].stripTrailingZeros().toPlainString() + "″";
    }
}
