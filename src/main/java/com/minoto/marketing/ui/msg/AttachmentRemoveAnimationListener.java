package com.minoto.marketing.ui.msg;

import android.view.animation.Animation;

/**
 * Detaches the row from attachContainer after the slide-out, so it stays visible during the 100 ms
 * animation.
 */
class AttachmentRemoveAnimationListener implements Animation.AnimationListener {
    final AttachmentRemoveClick parent;

    AttachmentRemoveAnimationListener(AttachmentRemoveClick duplicatedOrNull) {
        parent = duplicatedOrNull;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        parent.activity.attachContainer.removeView(parent.view);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
    }
}
