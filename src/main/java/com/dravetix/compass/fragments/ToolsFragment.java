/*
 * Builds the tools grid from seven entries, each pairing a label, a numeric id and an icon, shown
 * two per row. A tap routes by id to the matching screen. Every tap first checks the cached
 * account state: free or VIP users reach the tool, and other users go to login when not logged in
 * and to payment otherwise. Only the AR ruler entry asks for camera permission before opening its
 * screen.
 */
package com.dravetix.compass.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravetix.compass.R;
import com.dravetix.compass.activity.DecibelActivity;
import com.dravetix.compass.activity.FlashlightActivity;
import com.dravetix.compass.activity.LevelActivity;
import com.dravetix.compass.activity.LoginActivity;
import com.dravetix.compass.activity.MagneticActivity;
import com.dravetix.compass.activity.PayActivity;
import com.dravetix.compass.activity.RadarActivity;
import com.dravetix.compass.activity.RangeActivity;
import com.dravetix.compass.activity.RulerActivity;
import com.dravetix.compass.adapter.ToolsAdapter;
import com.dravetix.compass.adapter.ToolsBean;
import com.dravetix.compass.base.BaseFragment;
import com.dravetix.compass.databinding.FragmentToolsBinding;
import com.dravetix.compass.net.CacheUtils;
import com.dravetix.compass.util.PermissionUtil;
import com.dravetix.compass.util.T;

import java.util.ArrayList;
import java.util.List;

public class ToolsFragment extends BaseFragment<FragmentToolsBinding> {

    private ToolsAdapter toolsAdapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return loadView(R.layout.fragment_tools, viewGroup, context);
    }

    @Override
    protected void initView(View view) {
        // List order is display order. The ids are what onClick switches on, so a new entry needs
        // a matching case or a tap on it does nothing. Id 1003 is not used.
        List<ToolsBean> toolsList = new ArrayList<>();
        toolsList.add(new ToolsBean("手电筒", 1001, R.mipmap.icon_light));
        toolsList.add(new ToolsBean("直尺", 1002, R.mipmap.icon_chi));
        toolsList.add(new ToolsBean("AR尺子", 1004, R.mipmap.icon_ar_chi));
        toolsList.add(new ToolsBean("GPS雷达", 1005, R.mipmap.icon_gps));
        toolsList.add(new ToolsBean("电磁探测", 1006, R.mipmap.icon_leida));
        toolsList.add(new ToolsBean("水平仪", 1007, R.mipmap.icon_shuiping));
        toolsList.add(new ToolsBean("分贝仪", 1008, R.mipmap.icon_fenbei));

        toolsAdapter = new ToolsAdapter(toolsList, context);
        toolsAdapter.setToolsEven(new ToolsAdapter.OnToolsEven() {
            @Override
            public void onClick(int id) {
                // The access check runs on every tap, so a change in cached free, VIP or login
                // state takes effect on the next tap without rebuilding the list.
                if(CacheUtils.isFree() || CacheUtils.isVIP()) {
                    switch (id) {
                        case 1004:
                            // Camera permission is requested through this fragment. Only a grant
                            // opens the screen, and a refusal leaves the user on this grid.
                            PermissionUtil.requestPermission(ToolsFragment.this, "相机权限", PermissionUtil.cameraPermission, new PermissionUtil.OnGrantedListener() {
                                @Override
                                public void onConsent() {
                                    jumpToActivity(RangeActivity.class);
                                }

                                @Override
                                public void onReject() {

                                }
                            });
                            break;
                        case 1007:
                            jumpToActivity(LevelActivity.class);
                            break;
                        case 1006:
                            jumpToActivity(MagneticActivity.class);
                            break;
                        case 1001:
                            jumpToActivity(FlashlightActivity.class);
                            break;
                        case 1002:
                            jumpToActivity(RulerActivity.class);
                            break;
                        case 1008:
                            jumpToActivity(DecibelActivity.class);
                            break;
                        case 1005:
                            jumpToActivity(RadarActivity.class);
                            break;
                    }
                } else {
                    // A user who is neither free nor VIP gets a prompt and is sent to login when
                    // not logged in, and is sent to payment once logged in.
                    if(!CacheUtils.isLogin()) {
                        T.s("请先登录账号");
                        jumpToActivity(LoginActivity.class);
                    } else {
                        jumpToActivity(PayActivity.class);
                    }
                }

            }
        });

        // Two columns hold the seven entries in four rows, with one item in the last row.
        viewBinding.toolsRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        viewBinding.toolsRv.setAdapter(toolsAdapter);
    }

}
