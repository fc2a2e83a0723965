package com.dravetix.compass.base;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.dravetix.compass.R;
import com.dravetix.compass.adapter.ChangeBGMBean;
import com.dravetix.compass.adapter.ChangeCompassBean;
import com.dravetix.compass.net.CacheUtils;
import com.dravetix.compass.util.PermissionUtil;
import com.dravetix.compass.util.SpUtils;

import java.util.Arrays;
import java.util.List;

public class BaseApplication extends Application {

    private static Context context;

    /**
     * The compass styles and backgrounds the pickers offer; the first of each is free.
     */
    public static final List<ChangeCompassBean> changeCompassBeanList = Arrays.asList(
            new ChangeCompassBean("经典罗盘", R.mipmap.compass_1, false),
            new ChangeCompassBean("专业罗盘", R.mipmap.compass_2, true),
            new ChangeCompassBean("风水罗盘", R.mipmap.compass_3, true));
    public static final List<ChangeBGMBean> changeBGMBeanList = Arrays.asList(
            new ChangeBGMBean("简约白", R.mipmap.bgm_1, false),
            new ChangeBGMBean("暖阳橙", R.mipmap.bgm_2, true),
            new ChangeBGMBean("森林绿", R.mipmap.bgm_3, true));

    public static ChangeCompassBean momentCompassBean;
    public static ChangeBGMBean momentBgmBean;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        momentCompassBean = restore(changeCompassBeanList, "compassIndex");
        momentBgmBean = restore(changeBGMBeanList, "bgmIndex");
        // On deep-customization systems MainActivity initialises the SDKs after the user agrees,
        // unless an earlier start already stored that agreement.
        if (!PermissionUtil.isDeepCustomizationSystem() || (Boolean) SpUtils.get("IS_GET_LOCATION_PERMISSION", false)) {
            initSDK(this);
        }
    }

    /**
     * The stored choice; a VIP-only one stays only while VIP or free mode lasts, else the first is
     * stored and used.
     */
    private static <B extends ChangeCompassBean> B restore(List<B> list, String key) {
        B bean = list.get((int) SpUtils.get(key, 0));
        if (bean.isShouldVip() && !CacheUtils.isFree() && !CacheUtils.isVIP()) {
            SpUtils.put(key, 0);
            return list.get(0);
        }
        return bean;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * AMap's privacy compliance calls, which must come before any AMap client is created.
     */
    public static void initSDK(Context context) {
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }
}
