package com.minoto.marketing.proximity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * 听筒播放时的距离感应：靠近耳朵时用黑色遮罩盖住界面并挡住触摸，离开时移除
 */
public class AudioPlayManager {
    /** 远离 */
    public static final int STATE_FAR = 0;
    /** 靠近 */
    public static final int STATE_NEAR = 1;

    private static AudioPlayManager instance;

    private final Activity activity;
    private int state = STATE_FAR;
    private View cover;

    private AudioPlayManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * One instance per activity: asking with another activity replaces it, and the previous
     * activity's cover is no longer tracked here.
     */
    public static synchronized AudioPlayManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new AudioPlayManager(activity);
        }
        return instance;
    }

    public int getState() {
        return state;
    }

    public int getFarState() {
        return STATE_FAR;
    }

    /** 靠近耳朵 */
    public void onNear() {
        // Keeps repeated near events from stacking a second cover over the first.
        if (state == STATE_NEAR) {
            return;
        }
        state = STATE_NEAR;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        cover = new View(activity);
        cover.setBackgroundColor(Color.BLACK);
        cover.setOnTouchListener(new TouchBlocker(this));
        decor.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 离开耳朵 */
    public void onFar() {
        // State is reset even when no cover exists, so repeated calls are harmless.
        state = STATE_FAR;
        if (cover != null) {
            ViewGroup parent = (ViewGroup) cover.getParent();
            if (parent != null) {
                parent.removeView(cover);
            }
            cover = null;
        }
    }

    /** 恢复界面；下次 getInstance 重新创建 */
    public void release() {
        onFar();
        synchronized (AudioPlayManager.class) {
            // Clears only if this is still the current instance, so releasing a replaced manager
            // does not drop a newer one.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
