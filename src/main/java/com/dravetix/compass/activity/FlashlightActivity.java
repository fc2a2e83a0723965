/*
 * Turns the rear camera's torch on and off from one button. A tap calls toggleLight with the
 * opposite of isFlashLightOn. The screen does not change there but in mTorchCallback, which the
 * system calls on a torch change and which stores the new state and redraws the icon, label and
 * colour. The callback is registered in initCameraManager and removed in onDestroy, both only on
 * API 23 (M) and above, where the torch API exists.
 */
package com.dravetix.compass.activity;

import android.content.Context;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityFlashlightBinding;
import com.dravetix.compass.util.LogUtil;

public class FlashlightActivity extends BaseActivity<ActivityFlashlightBinding> {

    private CameraManager mCameraManager;
    private boolean isFlashLightOn;

    @Override
    protected void initView() {
        setTitleCenter("手电筒");
        initCameraManager();
        viewBinding.tvOppoAndClose.setOnClickListener(view -> {
            toggleLight(!isFlashLightOn);
        });
    }

    private void initCameraManager() {
        // 获取CameraManager
        if (mCameraManager == null)
            mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        // A null handler delivers callbacks on the calling thread's looper, here the main thread,
        // so flashlightState can touch views directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mCameraManager.registerTorchCallback(mTorchCallback, null);
        }
    }

    // 处理闪光灯状态变换回来
    private final CameraManager.TorchCallback mTorchCallback = new CameraManager.TorchCallback() {
        @Override
        public void onTorchModeChanged(String cameraId, boolean enabled) {
            super.onTorchModeChanged(cameraId, enabled);
            LogUtil.e("Flashlight", "onTorchModeChanged cameraId=" + cameraId + ";enabled=" + enabled);
            // isFlashLightOn follows what the system reports, including torch changes made outside
            // this page, not what was last requested.
            isFlashLightOn = enabled;
            flashlightState(enabled);
        }
    };

    private void flashlightState(boolean isOn){
        viewBinding.ivFlashlight.setImageResource(isOn ? R.mipmap.flashlight_oppo : R.mipmap.flashlight_close);
        viewBinding.tvOppoAndClose.setText(isOn ? "关灯" : "开灯");
        viewBinding.tvOppoAndClose.setTextColor(Color.parseColor(isOn ? "#3C7ED8" : "#FFFFFF"));
    }

    public void toggleLight(boolean on) {
        try {
            //获得当前可用摄像头列表
            for (String cameraId : mCameraManager.getCameraIdList()) {
                // 获取该摄像头的相关特性
                CameraCharacteristics cameraCharacteristics = mCameraManager.getCameraCharacteristics(cameraId);

                // 查询该摄像头组件是否包含闪光灯
                Boolean flashAvailable = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

                // 查询该摄像头镜头是否朝向后面
                Integer lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);

                // Both characteristics may be null, hence the checks before unboxing. The first
                // camera that has a flash and faces back is used, and the loop stops there. Below
                // API 23 that camera is found but the torch is left as it is.
                if (flashAvailable != null && flashAvailable && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mCameraManager.setTorchMode(cameraId, on);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Camera access errors are only printed. Because the screen changes only through the
            // callback, a failed toggle leaves the button as it was.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mCameraManager != null && mTorchCallback != null) {
                mCameraManager.unregisterTorchCallback(mTorchCallback);
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_flashlight;
    }

}
