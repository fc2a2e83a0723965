package com.dravetix.compass.net;

import com.dravetix.compass.net.common.vo.LoginVO;
import com.dravetix.compass.net.common.vo.UserFeatureVO;
import com.dravetix.compass.util.SpUtils;
import com.google.gson.Gson;
import com.yingyongduoduo.ad.config.AppConfig;

/**
 * The login state, kept in the app's SharedPreferences so that it survives a restart.
 */
public class CacheUtils {

    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LOGIN_DATA = "loginData";

    /**
     * The password is kept only when savePassword is true.
     */
    public static void setUserNamePassword(String userName, String password, boolean savePassword) {
        SpUtils.put(KEY_USER_NAME, userName);
        SpUtils.put(KEY_PASSWORD, savePassword ? password : "");
    }

    public static void setLoginData(LoginVO loginVO) {
        SpUtils.put(KEY_LOGIN_DATA, new Gson().toJson(loginVO));
    }

    public static LoginVO getLoginData() {
        String json = (String) SpUtils.get(KEY_LOGIN_DATA, "");
        return json.isEmpty() ? null : new Gson().fromJson(json, LoginVO.class);
    }

    public static boolean isLogin() {
        LoginVO loginVO = getLoginData();
        return loginVO != null && loginVO.getToken() != null && !loginVO.getToken().isEmpty();
    }

    /**
     * VIP means a "VIP" feature in the login data that is still valid.
     */
    public static boolean isVIP() {
        if (!isLogin() || getLoginData().getUserFeatures() == null) {
            return false;
        }
        for (UserFeatureVO feature : getLoginData().getUserFeatures()) {
            if ("VIP".equals(feature.getFeature()) && feature.getValidUntil() > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Free mode comes from the app's remote config.
     */
    public static boolean isFree() {
        return AppConfig.isFree();
    }

    public static void exitLogin() {
        SpUtils.put(KEY_LOGIN_DATA, "");
    }
}
