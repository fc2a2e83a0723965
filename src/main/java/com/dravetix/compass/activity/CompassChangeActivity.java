/*
 * Grid picker for the compass style, three per row, built like the background picker but saving
 * under "compassIndex" and filling BaseApplication.momentCompassBean. A tap on an item marked
 * isShouldVip by a user who is neither free nor VIP redirects to payment or, when logged out, to
 * login. Any other tap selects the item.
 */
package com.dravetix.compass.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravetix.compass.R;
import com.dravetix.compass.adapter.ChangeCompassAdapter;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.base.BaseApplication;
import com.dravetix.compass.databinding.ActivityCompassChangeBinding;
import com.dravetix.compass.net.CacheUtils;
import com.dravetix.compass.util.SpUtils;
import com.dravetix.compass.util.T;

public class CompassChangeActivity extends BaseActivity<ActivityCompassChangeBinding> {

    ChangeCompassAdapter changeCompassAdapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleCenter("罗盘切换");

        changeCompassAdapter = new ChangeCompassAdapter(this);
        changeCompassAdapter.setCompassChangeEven(new ChangeCompassAdapter.OnCompassChangeEven() {
            @Override
            public void onChanged(int index) {
                // The index comes from the adapter's callback and is used directly on getData(),
                // so it must be a valid position in that list.
                if (!CacheUtils.isFree() && !CacheUtils.isVIP()
                        && changeCompassAdapter.getData().get(index).isShouldVip()) {
                    if (CacheUtils.isLogin()) {
                        jumpToActivity(PayActivity.class);
                    } else {
                        T.s("请先登录账号");
                        jumpToActivity(LoginActivity.class);
                    }
                } else {
                    // Highlight, shared bean and saved index are updated together, so the next
                    // visit highlights the style now in use.
                    changeCompassAdapter.setSelectIndex(index);
                    BaseApplication.momentCompassBean = changeCompassAdapter.getData().get(index);
                    SpUtils.put("compassIndex", index);
                }
            }
        });

        // Defaults to 0, the first style, when nothing has been saved.
        int compassIndex = (int) SpUtils.get("compassIndex", 0);
        changeCompassAdapter.setSelectIndex(compassIndex);

        viewBinding.rvCompasss.setLayoutManager(new GridLayoutManager(this, 3));
        viewBinding.rvCompasss.setAdapter(changeCompassAdapter);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_compass_change;
    }


}
