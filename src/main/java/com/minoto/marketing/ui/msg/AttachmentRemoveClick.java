package com.minoto.marketing.ui.msg;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.minoto.marketing.voice.VoicePlayer;

/**
 * Removes an attachment row with a slide-out animation and clears the state for that row's kind.
 */
class AttachmentRemoveClick implements View.OnClickListener {
    final SDTeamNoticeAddAtivity activity;
    final View view;
    /**
     * Position 3 is the file attachment and 4 the voice clip; other positions only remove the
     * view.
     */
    final int position;

    AttachmentRemoveClick(final SDTeamNoticeAddAtivity sdTeamNoticeAddAtivity,
                          final View view, int position) {
        this.activity = sdTeamNoticeAddAtivity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Slides right by the row's own measured width; a row not yet measured moves by 0.
        TranslateAnimation animation = new TranslateAnimation(0, view.getMeasuredWidth(), 0, 0);
        animation.setFillAfter(true);
        animation.setDuration(100);
        animation.setAnimationListener(new AttachmentRemoveAnimationListener(this));
        switch (position) {
            case 3:
                // 附件
                activity.attachInserted = false;
                activity.attachFiles = null;
                break;
            case 4:
                // 语音
                activity.voiceEntity = null;
                activity.voiceInserted = false;
                // Pausing playback stops a removed voice clip from continuing to sound.
                VoicePlayer.getInstance().pause();
                break;
            default:
                break;
        }
        activity.onDelAttachItem(v);
        // The state is cleared first; the view itself is removed only when the animation ends.
        view.startAnimation(animation);
    }
}
