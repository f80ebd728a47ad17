/*
 * Passes each proximity reading to the VoicePlayer singleton, together with the activity, its
 * proximity sensor and its audio player. BasePlayAudioActivity registers it in onCreate and
 * removes it in onDestroy. Accuracy changes are ignored.
 */
package com.minoto.marketing.ui.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.minoto.marketing.voice.VoicePlayer;

class SensorListener implements SensorEventListener {
    final BasePlayAudioActivity activity;

    SensorListener(BasePlayAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        VoicePlayer.getInstance().onSensorChanged(activity ,activity.proximitySensor, event, activity.audioPlayer);
    }

}
