/*
 * Works out a length from the screen's height ratio and a per-model value read from a JSON raw
 * resource. The value defaults to 5 when the device model is not listed.
 */
package com.dravetix.compass.util;

import android.content.Context;
import android.os.Build;

import com.dravetix.compass.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class PhoneUtils {
    private static float inchHeight;

    /**
     * This field is static, so a value loaded for this model stays for later calls.
     */
    private static float mmPerPx = 5f;

    public static float getInchHeight(int realHeight, int height, Context context) {
        String model = Build.MODEL;

        if(getModelMap(context)!= null && getModelMap(context).containsKey(model)) {
            // The stored value is parsed from its string form, so a non-numeric or null entry
            // throws NumberFormatException.
            mmPerPx = Float.parseFloat(getModelMap(context).get(model)+"");
        }

        double v = Math.pow(realHeight / (float) height, 2);

        float pixelHeightSquare = (float) v + 1;
        double mmSquare = Math.pow(mmPerPx, 2);
        // The result is mmPerPx divided by the square root of one plus the squared ratio. With
        // 1920 over 1080 and the default 5, 5/√4.16 gives about 2.45.
        inchHeight = (float) Math.sqrt((float) (mmSquare / pixelHeightSquare));
        return inchHeight;
    }

    public static Map<String, Object> getModelMap(Context context) {
        InputStream in = context.getResources().openRawResource(R.raw.model);
        return JsonUtils.getDataMap(getString(in));
    }

    public static String getString(InputStream in) {
        String str = "";

        try {
            InputStreamReader streamReader = new InputStreamReader(in, "utf-8");

            BufferedReader reader = new BufferedReader(streamReader);
            String line;
            StringBuffer sb = new StringBuffer("");
            try {
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
                str = sb.toString();
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                // On a read error the stream object's own string form is returned instead of its
                // text.
                str = in.toString();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
