/*
 * Shows the background choices in a three-column grid and reacts to a tap on one. A tap on an item
 * marked isShouldVip, by a user who is neither free nor VIP, opens payment if logged in and login
 * otherwise. Any other tap highlights the item, puts it in BaseApplication.momentBgmBean and saves
 * its position. On open, the saved position is highlighted.
 */
package com.dravetix.compass.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravetix.compass.R;
import com.dravetix.compass.adapter.ChangeBGMAdapter;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.base.BaseApplication;
import com.dravetix.compass.databinding.ActivityCompassChangeBinding;
import com.dravetix.compass.net.CacheUtils;
import com.dravetix.compass.util.SpUtils;
import com.dravetix.compass.util.T;

/**
 * Lets the user pick a background from a three-column grid. The choice is saved under "bgmIndex"
 * and copied into BaseApplication.momentBgmBean.
 */
public class BgmChangeActivity extends BaseActivity<ActivityCompassChangeBinding> {

    ChangeBGMAdapter changeBGMAdapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleCenter("背景切换");

        changeBGMAdapter = new ChangeBGMAdapter(this);
        changeBGMAdapter.setBGMChangeEven(new ChangeBGMAdapter.OnBGMChangeEven() {
            @Override
            public void onChanged(int index) {
                // All three checks must hold to block a pick: free or VIP users may take any item,
                // and unmarked items are open to everyone.
                if (!CacheUtils.isFree() && !CacheUtils.isVIP()
                        && changeBGMAdapter.getData().get(index).isShouldVip()) {
                    if (CacheUtils.isLogin()) {
                        jumpToActivity(PayActivity.class);
                    } else {
                        T.s("请先登录账号");
                        jumpToActivity(LoginActivity.class);
                    }
                } else {
                    changeBGMAdapter.setSelectIndex(index);
                    BaseApplication.momentBgmBean = changeBGMAdapter.getData().get(index);
                    SpUtils.put("bgmIndex", index);
                }
            }
        });
        // The cast relies on the Integer that onChanged stores; with nothing saved, 0 highlights
        // the first item. Only the highlight is restored here, not momentBgmBean.
        int bgmIndex = (int) SpUtils.get("bgmIndex", 0);
        changeBGMAdapter.setSelectIndex(bgmIndex);

        viewBinding.rvCompasss.setLayoutManager(new GridLayoutManager(this, 3));
        viewBinding.rvCompasss.setAdapter(changeBGMAdapter);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_compass_change;
    }
}
