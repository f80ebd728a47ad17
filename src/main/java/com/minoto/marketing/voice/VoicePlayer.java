/*
 * Singleton that plays one voice clip at a time and animates the ImageView of the clip being
 * played. play gets the AudioPlayer and audio focus, and PlayTask starts playback on a new thread.
 * scheduleProgress, ProgressTask and PlaybackHandler then poll every 100 ms while the player
 * plays. Proximity readings switch the audio mode and the AudioPlayManager, and onPlaybackStopped
 * or release undo this setup.
 */
package com.minoto.marketing.voice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.os.Handler;
import android.widget.ImageView;

import com.minoto.marketing.R;
import com.minoto.marketing.audio.AudioPlayer;
import com.minoto.marketing.proximity.AudioPlayManager;

@SuppressLint("HandlerLeak")
public class VoicePlayer {

    public static VoicePlayer instance;
    // 当前播放时长
    int position = -1;
    AudioPlayer player;
    PlayerListener listener;
    private AudioManager audioManager;
    private final int MSG_PROGRESS = 1001;
    private final int MSG_STOP = 1002;
    AudioManager.OnAudioFocusChangeListener focusListener;
    Handler handler;
    private ImageView imageView;
    private AudioPlayManager controller;
    private AnimationDrawable animation;

    /**
     * The PlaybackHandler binds to the Looper of the thread making the first getInstance call, so
     * that thread must have one, such as the main thread.
     */
    private VoicePlayer() {
        handler = new PlaybackHandler(this);
        focusListener = new AudioFocusListener(this);
    }
    public static VoicePlayer getInstance() {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }


    /**
     * 停止播放音频
     */
    final void onPlaybackStopped() {
        stopAnimation();

        if (imageView != null) {
            imageView.setImageResource(R.drawable.send_voice_three);
        }

        if (listener != null) {
            listener.onStopped();
        }
        release();
        resetController();
    }

    private void resetController() {
        // onFar is called only when the controller is not already in its far state.
        if (controller != null && controller.getState() != controller.getFarState()) {
            controller.onFar();
        }
    }

    /**
     * 停止播放动画
     */
    final void stopAnimation() {
        if (imageView != null && null != animation && animation.isRunning())
            animation.stop();
    }

    /**
     * 发送进度查询handler
     */
    final void scheduleProgress() {
        if (player.isPlaying()) {
            handler.postDelayed(new ProgressTask(VoicePlayer.this), 100);
        }
    }

    public synchronized void play(Activity context, String path, ImageView imageView) {
        // A null player means nothing is set up yet: it is fetched and put in mode 0, transient
        // focus is requested and the image view is stored.
        if ( player == null) {
            player = AudioPlayer.getInstance();
            player.setAudioMode(0, context);
            audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            this.imageView = imageView;
        } else if (player.isPlaying()) {
            player.stop();
            release();
            return;
        }

        if (imageView != null) {
            // The given view's drawable must be an AnimationDrawable, or this cast throws.
            animation = (AnimationDrawable) imageView.getDrawable();
            animation.start();
        }
        player.setListener(new StopCallback(this));
        new Thread(new PlayTask(this, path, context)).start();
    }

    public void onSensorChanged(Context context, Sensor mSensor, SensorEvent event, AudioPlayManager controller) {
        try {
            if (player != null && player.isPlaying()) {
                this.controller = controller;
                float gravity = event.values[0];
                // A reading of 5 or more counts as far and restores mode 0; anything lower, such
                // as 0, or a null sensor, switches to near and mode 2.
                if (mSensor != null && (gravity >= 5)) {
                    controller.onFar();
                    player.setAudioMode(0, context);
                } else {
                    controller.onNear();
                    player.setAudioMode(2, context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void release() {
        if ( player != null) {
            player.release();
            // Nulling the player makes the next play fetch it and request focus again.
            player = null;
        }
        if (controller != null) {
            controller.release();
        }
        if (audioManager != null) {
            // audioManager is nulled after abandoning focus, so focus is given up once per
            // request.
            audioManager.abandonAudioFocus(focusListener);
            audioManager = null;
        }
    }

    public void pause() {
        // Stops without releasing, so the player and focus stay held.
        if ( player != null)  player.stop();
    }
}
