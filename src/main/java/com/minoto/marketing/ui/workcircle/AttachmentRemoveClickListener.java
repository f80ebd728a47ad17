/*
 * Removes one attachment row from a message composer. On click it clears the activity state for
 * that attachment kind, tells the activity the item was deleted, and slides the row off to the
 * right. The row is detached later, in AttachmentRemoveAnimationListener, when the slide ends.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.minoto.marketing.voice.VoicePlayer;

class AttachmentRemoveClickListener implements View.OnClickListener {
    final View view;
    /**
     * Attachment kind, which picks the activity fields the click clears; a kind with no case, such
     * as 5, clears nothing but still runs the delete and the animation.
     */
    final int type;
    final SendMsgBaseActivity activity;

    AttachmentRemoveClickListener(SendMsgBaseActivity activity, View view, int type) {
        this.activity = activity;
        this.view = view;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The row moves by its own measured width along x, so it leaves view fully; fillAfter
        // holds it there until it is removed.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) this.view.getMeasuredWidth(), 0.0f, 0.0f);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(100);
        translateAnimation.setAnimationListener(new AttachmentRemoveAnimationListener(this));
        switch (this.type) {
            case 1:
                this.activity.hasPosition = false;
                break;
            // Type 3 clears only the file attachment state.
            case 3:
                this.activity.hasAttachView = false;
                this.activity.pickerFiles = null;
                break;
            case 2:
                this.activity.hasContactsView = false;
                this.activity.relContacts = null;
                break;
            case 4:
                this.activity.voiceEntity = null;
                this.activity.hasVoiceView = false;
                // Pausing the shared player stops a clip that may still be playing for the removed
                // voice item.
                VoicePlayer.getInstance().pause();
                break;
            case 7:
                this.activity.hasCustomerView = false;
                this.activity.relCustomers = null;
                break;
        }
        this.activity.onDelAttachItem(v);
        this.view.startAnimation(translateAnimation);
    }
}
