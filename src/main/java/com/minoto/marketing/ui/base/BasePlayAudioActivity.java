/*
 * Base activity for screens that play voice messages. onCreate gets the shared AudioPlayManager
 * and registers a proximity-sensor listener. The listener passes each reading on to the voice
 * player. onDestroy removes that listener and releases the player, so the two calls bracket the
 * activity's life.
 */
package com.minoto.marketing.ui.base;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.minoto.marketing.proximity.AudioPlayManager;

/**
 * Activity的基类
 *
 * 
 *
 */
public abstract class BasePlayAudioActivity extends BaseActivity {
    private SensorManager sensorManager = null;
    Sensor proximitySensor = null;
    AudioPlayManager audioPlayer;
    private SensorEventListener sensorListener;

    /**
     * 初始化传感器的工作，只应该在播放语音的页面即可
     */
    private void initSensor() {
        // Fetched before the listener is made, because SensorListener reads audioPlayer and
        // proximitySensor from this activity on each event.
        audioPlayer = AudioPlayManager.getInstance(this);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_PROXIMITY);


        sensorListener = new SensorListener(this);

        // SENSOR_DELAY_NORMAL is enough for near or far changes. This registration stays active
        // until onDestroy.
        sensorManager.registerListener(sensorListener,
                proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSensor();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same listener and sensor as in onCreate. Without this, the sensor manager would
        // keep the listener and the destroyed activity alive.
        sensorManager.unregisterListener(sensorListener, proximitySensor);
        audioPlayer.release();
    }

}
