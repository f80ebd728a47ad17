/*
 * Touch listener that swallows touches on the view it is attached to.
 */
package com.minoto.marketing.proximity;

import android.view.MotionEvent;
import android.view.View;

class TouchBlocker implements View.OnTouchListener {
    final AudioPlayManager owner;

    TouchBlocker(AudioPlayManager paramAudioPlayManager) {
        owner = paramAudioPlayManager;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Returning true marks every event as consumed.
        return true;
    }
}
