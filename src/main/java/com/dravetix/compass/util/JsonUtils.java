/*
 * Parses a JSON object into a Map with Gson; the anonymous TypeToken keeps the generic type.
 */
package com.dravetix.compass.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class JsonUtils {

    public static Map<String, Object> getDataMap(String json) {
        return new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
