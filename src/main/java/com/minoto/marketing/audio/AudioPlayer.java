/*
 * Plays one audio file at a time through a shared instance. play wraps the file in an AudioDecoder
 * and runs a PlaybackThread on a Thread, which decodes it. stop interrupts that thread and calls
 * the listener's onFinish, as does a decode failure. release stops any live playback and clears
 * the instance, so the next getInstance builds a new player.
 */
package com.minoto.marketing.audio;

import android.content.Context;
import android.media.AudioManager;

import com.minoto.marketing.support.audio.AudioDecoder;
import com.minoto.marketing.util.SDLogUtil;

import java.io.File;

public class AudioPlayer {
    private static AudioPlayer instance = null;

    private PlaybackCallback listener;

    private String path = null;

    AudioDecoder player = null;

    private Thread playbackThread = null;


    private AudioPlayer() {

    }

    public static AudioPlayer getInstance() {

        if (instance == null) {
            synchronized (AudioPlayer.class) {
                instance = new AudioPlayer();
            }
        }

        return instance;
    }

    /**
     * Package-private so PlaybackThread can report a decode failure through the same listener.
     */
    final void notifyListener() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void setAudioMode(int mode, Context context) {

        // Only MODE_NORMAL and MODE_IN_CALL reach the audio manager; any other mode is ignored.
        if (mode == AudioManager.MODE_NORMAL || mode == AudioManager.MODE_IN_CALL) {
            AudioManager am = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            am.setMode(mode);
        }

    }

    public void setListener(PlaybackCallback listener) {
        this.listener = listener;
    }

    public void play(String songPath) {
        path = songPath;
        player = new AudioDecoder(new File(path));
        Runnable r = new PlaybackThread(this);
        // A Thread can be started only once: if an earlier thread is still running and was never
        // cleared by stop, start throws IllegalThreadStateException.
        if (playbackThread == null || !playbackThread.isAlive()) {
            playbackThread = new Thread(r);
        }
        playbackThread.start();
    }

    public void release() {
        if (isPlaying()) {
            stop();
        }
        instance = null;

    }

    public void stop() {
        try {
            if (playbackThread != null) {
                playbackThread.interrupt();
                playbackThread = null;
                Thread.currentThread().interrupt();
            }
        } catch (Exception e) {
            SDLogUtil.debug(e.getMessage());
        } finally {
            // Runs in finally, so the listener hears onFinish on every stop call, even with
            // nothing playing.
            notifyListener();
        }
    }

    public boolean isPlaying() {
        // False once stop has cleared the thread or after decoding returns.
        return playbackThread != null && playbackThread.isAlive();
    }


   /**
    * Valid only after play, since player stays null until then.
    */
   public int getDuration() {
        return player.getDuration();
    }

   public int getPosition() {
        return player.getPosition();
    }
}
