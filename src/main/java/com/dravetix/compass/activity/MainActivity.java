/*
 * Hosts three main pages, map, compass and a third page, in a ViewPager driven by a bottom menu.
 * On some customized systems where location permission has not been recorded, the pager and the
 * SDK setup wait until the user confirms an initialization dialog; elsewhere the pager is built at
 * once. Page switches come from menu taps, swipes, an EventBus event and fragment callbacks, and
 * all of them go through one guarded setter. The activity registers on EventBus in initView and
 * unregisters in onDestroy.
 */
package com.dravetix.compass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.yingyongduoduo.ad.config.AppConfig;
import com.dravetix.compass.R;
import com.dravetix.compass.adapter.MenuAdapter;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.base.BaseApplication;
import com.dravetix.compass.base.BaseFragment;
import com.dravetix.compass.databinding.ActivityMainBinding;
import com.dravetix.compass.dialog.DialogTextViewBuilder;
import com.dravetix.compass.fragments.CompassFragment;
import com.dravetix.compass.fragments.MapFragment;
import com.dravetix.compass.fragments.MineFragment;
import com.dravetix.compass.net.AppExecutors;
import com.dravetix.compass.net.eventbus.SwitchPageEvent;
import com.dravetix.compass.util.PermissionUtil;
import com.dravetix.compass.util.SpUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements BaseFragment.OnFragmentInteractionListener {

    private MenuAdapter menuAdapter;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status-bar icons for use over a light status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void initView() {
        // This tap target lets the user start initialization later, for example after declining
        // the first dialog.
        viewBinding.tvInit.setOnClickListener(v -> {
            checkInitData(null);
        });

        // The dialog is offered automatically only on the first visit. On later visits the pager
        // stays hidden behind the tip until the user taps it.
        if (PermissionUtil.isDeepCustomizationSystem() && !(Boolean) SpUtils.get("IS_GET_LOCATION_PERMISSION", false)) {
            final boolean isFirstIn = (Boolean) SpUtils.get("IS_FIRST_IN_MAIN", true);
            if (isFirstIn) {
                SpUtils.put("IS_FIRST_IN_MAIN", false);
                checkInitData(null);
            }
        } else {
            initViewPager();
        }
        EventBus.getDefault().register(this);
    }

    interface InitializeListener {
        void onInit();
    }
    /**
     * menuAdapter doubles as the initialized flag. Once the pager exists, the listener runs at
     * once and no dialog is shown, which also keeps initViewPager from adding the fragments a
     * second time.
     */
    private void checkInitData(InitializeListener listener) {
        if (menuAdapter != null) {
            if (listener != null) {
                listener.onInit();
            }
            return;
        }

        new DialogTextViewBuilder.Builder(context, "温馨提示", "应用需初始化页面才能使用功能，是否初始化页面并请求权限", "是")
                .twoButton("否")
                .listener(new DialogTextViewBuilder.ListenerRealize() {
                    @Override
                    public void oneClick() {
                        super.oneClick();

                        // The SDK setup runs before the pages are created, and only after the user
                        // agrees.
                        initAllSDK();
                        initViewPager();

                        if (listener != null) {
                            listener.onInit();
                        }
                    }
                })
                .build(false);
    }

    private void initAllSDK() {
        // 初始化sdk
        BaseApplication.initSDK(getApplicationContext());

        // AppConfig.init runs on the network executor, so its work stays off the main thread.
        AppExecutors.runNetworkIO(() -> {
            AppConfig.init(this, "compass");
        });
    }

    private void initViewPager() {
        viewBinding.mViewPager.setVisibility(View.VISIBLE);
        viewBinding.llInitTip.setVisibility(View.GONE);
        // With three pages and a limit of 2, every page stays alive whichever one is shown.
        viewBinding.mViewPager.setOffscreenPageLimit(2);
        fragments.add(new MapFragment());
        fragments.add(new CompassFragment());
        fragments.add(new MineFragment());

        // Assigning menuAdapter here marks initialization as done for checkInitData.
        viewBinding.mViewPager.setAdapter(menuAdapter = new MenuAdapter(getSupportFragmentManager(), fragments));

        viewBinding.menu1.setOnClickListener(view -> setViewPagerCurrentItem(0));
        viewBinding.menu2.setOnClickListener(view -> setViewPagerCurrentItem(1));
        viewBinding.menu3.setOnClickListener(view -> setViewPagerCurrentItem(2));
        viewBinding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCheckedMenuIcon(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The compass page at position 1 is the start page. Its icon is set directly, so the menu
        // is correct even before any page-change callback.
        setCheckedMenuIcon(1);
        viewBinding.mViewPager.setCurrentItem(1);
    }

    private void setViewPagerCurrentItem(int item) {
        // Selecting the page already shown does nothing, so repeated taps or events cause no
        // redundant page change.
        if (viewBinding.mViewPager.getCurrentItem() == item) {
            return;
        }
        viewBinding.mViewPager.setCurrentItem(item);
    }

    private void setCheckedMenuIcon(int position) {
        // All icons are reset first so that only one stays highlighted. A position outside 0 to 2
        // leaves all three in their default state.
        viewBinding.ivMenu1.setImageResource(R.drawable.ic_menu_1_default);
        viewBinding.ivMenu2.setImageResource(R.drawable.ic_menu_2_default);
        viewBinding.ivMenu3.setImageResource(R.drawable.ic_menu_3_default);
        if (position == 0) {
            viewBinding.ivMenu1.setImageResource(R.drawable.ic_menu_1_selected);
        } else if (position == 1) {
            viewBinding.ivMenu2.setImageResource(R.drawable.ic_menu_2_selected);
        } else if (position == 2) {
            viewBinding.ivMenu3.setImageResource(R.drawable.ic_menu_3_selected);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void switchPageEvent(SwitchPageEvent switchPageEvent) {
        setViewPagerCurrentItem(switchPageEvent.getIndex());
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the activity finishes only when the user confirms the exit
        // dialog.
        new DialogTextViewBuilder.Builder(context,"退出提示", "是否退出应用？","退出")
                .twoButton("取消")
                .listener(new DialogTextViewBuilder.ListenerRealize() {
                    @Override
                    public void oneClick() {
                        super.oneClick();
                        finish();
                    }
                })
                .build(true);
    }

    @Override
    public void onFragmentSwitchover(String type) {
        // The page name maps to an index: "Map" is 0, "Compass" is 1 and "Level" is 2. Any other
        // name leaves -1, which matches no case and switches nothing.
        int index = -1;
        switch (type) {
            case "Map": {
                index = 0;
                break;
            }
            case "Compass": {
                index = 1;
                break;
            }
            case "Level": {
                index = 2;
                break;
            }
        }

        switch (index) {
            case 0: // 地图
                setViewPagerCurrentItem(0);
                break;
            case 1: // 指南针
                setViewPagerCurrentItem(1);
                break;
            case 2: // 水平仪
                setViewPagerCurrentItem(2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops page events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
