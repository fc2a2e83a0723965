/*
 * Measures sound level from the microphone and shows the latest value plus the minimum, maximum
 * and average of the current run. A tap first asks for recording permission. Once it is granted,
 * isMeasure flips and DecibelInAudioRecordUtil is either started with the listener or stopped,
 * then measureState redraws the button. Readings arrive through the listener, which posts to the
 * UI thread and updates the statistics, labels and decibelView. The recorder is stopped again in
 * onDestroy.
 */
package com.dravetix.compass.activity;

import android.graphics.Color;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityDecibelBinding;
import com.dravetix.compass.util.DecibelInAudioRecordUtil;
import com.dravetix.compass.util.PermissionUtil;
import com.dravetix.compass.util.PublicUtil;

public class DecibelActivity extends BaseActivity<ActivityDecibelBinding> {

    /**
     * True while a run is active; it flips only inside onConsent, so a tap changes nothing until
     * permission is given.
     */
    boolean isMeasure;
    DecibelInAudioRecordUtil decibelInAudioRecordUtil;
    /**
     * For min and max, 0 means no reading yet, so the first reading sets both; measureState resets
     * all four fields when a run starts.
     */
    private double min = 0;
    private double max = 0;
    private double decibelTotal = 0; //分贝总值
    private long decibelSum = 0; //分贝总个数

    @Override
    protected void initView() {
        setTitleCenter(getResources().getString(R.string.Decibel_Meter));
        decibelInAudioRecordUtil = new DecibelInAudioRecordUtil();
        viewBinding.tvSwitch.setOnClickListener(view -> {
            PermissionUtil.requestPermission(DecibelActivity.this, "录音", PermissionUtil.recordAudioPermission, new PermissionUtil.OnGrantedListenerRealize() {
                @Override
                public void onConsent() {
                    super.onConsent();
                    isMeasure = !isMeasure;
                    if (isMeasure) {
                        decibelInAudioRecordUtil.getNoiseLevel(context);
                        decibelInAudioRecordUtil.setListener(listener);
                    } else {
                        decibelInAudioRecordUtil.stop();
                    }
                    measureState(isMeasure);
                }
            });
        });
    }

    final DecibelInAudioRecordUtil.Listener listener = decibel -> runOnUiThread(() -> {
        double temp = PublicUtil.round(decibel, 1);
        // Negative readings are dropped and count toward nothing. Example: readings 42.3, 38.1 and
        // 45.0 leave min 38.1, max 45.0 and a count of 3.
        if (temp < 0) return;
        if (temp < min || min == 0) {
            min = temp;
        }
        if (temp > max || max == 0) {
            max = temp;
        }
        decibelTotal = PublicUtil.add(temp, decibelTotal);
        decibelSum += 1;
        viewBinding.tvMin.setText(min + "db");
        viewBinding.tvMax.setText(max + "db");

        // The average is the running total divided by the reading count through PublicUtil.div.
        // The count is at least 1 here because it was just incremented.
        viewBinding.tvAverage.setText(PublicUtil.div(decibelTotal, decibelSum, 1) + "db");
        viewBinding.decibelView.setData(temp);
    });

    final void measureState(boolean isOn) {
        viewBinding.ivSoundWave.setImageResource(isOn ? R.mipmap.sound_wave_on : R.mipmap.sound_wave_off);
        viewBinding.tvSwitch.setText(getResources().getString(isOn ? R.string.Stop : R.string.Start));
        viewBinding.tvSwitch.setTextColor(Color.parseColor(isOn ? "#ffffff" : "#FFFFFF"));
        viewBinding.tvSwitch.setBackgroundResource(isOn ? R.drawable.frame_theme_selector25 : R.drawable.oval_theme_selector25);
        // Statistics are cleared only on start, so after Stop the last run's min, max and average
        // stay on screen.
        if (isOn) {
            viewBinding.tvMin.setText("-");
            viewBinding.tvMax.setText("-");
            viewBinding.tvAverage.setText("-");
            min = 0;
            max = 0;
            decibelTotal = 0;
            decibelSum = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the recorder before the page goes away, whether or not a run is active.
        decibelInAudioRecordUtil.stop();
        super.onDestroy();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_decibel;
    }
}
