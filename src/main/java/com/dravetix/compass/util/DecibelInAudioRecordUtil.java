/*
 * Reads microphone audio on a background thread and turns each buffer into a decibel level passed
 * to a listener. Set the listener, then call getNoiseLevel with RECORD_AUDIO granted. Calling stop
 * clears the listener and the run flag, after which the thread ends and releases its recorder. The
 * run flag, the current recorder and the listener are shared between the caller's thread and the
 * reading thread.
 */
package com.dravetix.compass.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * 声音分贝
 */
public class DecibelInAudioRecordUtil {

    private Listener listener;
    static final int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * The minimum size is given in bytes but also sizes the short buffer, so each read asks for
     * that many 16-bit samples.
     */
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
    private AudioRecord mAudioRecord;
    //读取数据的线程是否运行
    private boolean isGetVoiceRun;
    /**
     * Used only for the timed wait between readings. Nothing here calls notify, so each wait lasts
     * its full 100 ms unless interrupted.
     */
    private Object mLock = new Object();

    private static final String TAG = "AudioRecord";

    public void getNoiseLevel(Context context) {
        try {
            if (isGetVoiceRun) {
                Log.e(TAG, "还在录着呢");
                return;
            }
            // Without microphone permission the method returns silently and no reading starts.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            //音频源：音频输入-麦克风
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
            // A recorder that failed to initialize is released and the flag stays false, so a
            // later call can try again.
            if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e("sound", "mAudioRecord初始化失败");
                mAudioRecord.release();
                return;
            }

            isGetVoiceRun = true;
            // Each thread keeps its own recorder and ends once a newer call has replaced it, so a
            // quick stop and start leaves the new recorder to the new thread.
            final AudioRecord audioRecord = mAudioRecord;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    audioRecord.startRecording();
                    short[] buffer = new short[BUFFER_SIZE];
                    while (isGetVoiceRun && mAudioRecord == audioRecord) {
                        //readSize是实际读取的数据长度
                        long sum = 0;
                        int readSize = audioRecord.read(buffer, 0, BUFFER_SIZE);
                        // 将 buffer 内容取出，进行平方和运算
                        for (int i = 0; i < buffer.length; i++) {
                            sum += buffer[i] * buffer[i];
                        }
                        // 平方和除以数据总长度，得到音量大小。
                        double dbValue = 0;
                        if (sum != 0) {
                            // The level is 10·log10 of the mean square. A squared sum of 4,000,000
                            // with a readSize of 400 gives a mean of 10,000 and 40 dB. A buffer
                            // whose sum is 0 sends no callback.
                            double mean = (double) sum / readSize;
                            if (mean != 0) {
                                dbValue = 10 * Math.log10(mean);
                                Log.e(TAG, "分贝值:" + dbValue);
                                if (listener != null) {
                                    // The listener runs on the reading thread, not the main
                                    // thread.
                                    listener.onDecibelData(dbValue);
                                }
                            }
                        }
                        synchronized (mLock) {
                            try {
                                mLock.wait(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    audioRecord.stop();
                    audioRecord.release();
                    if (mAudioRecord == audioRecord) {
                        mAudioRecord = null;
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void stop() {
        // Because the listener is cleared here, call setListener again before restarting.
        listener = null;
        isGetVoiceRun = false;
    }

    public interface Listener {
        void onDecibelData(double decibel);
    }
}
