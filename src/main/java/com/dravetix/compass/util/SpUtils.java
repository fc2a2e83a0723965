/*
 * Every call opens the same private "compass" preferences file through the application context.
 * get chooses the typed getter from the default's runtime class, and put chooses the typed putter
 * from the value's class.
 */
package com.dravetix.compass.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravetix.compass.base.BaseApplication;

/**
 * The app's SharedPreferences; values are typed by the default given to get, or by the value put.
 */
public class SpUtils {

    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences("compass", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, null included, is read as a String; a non-String default here throws
        // ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else is stored as its text, so null becomes "null" and a Double must later
            // be read back as a String.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, while get sees the new value at once.
        editor.apply();
    }
}
