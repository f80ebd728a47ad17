/*
 * Finishes the removal of an attachment row once its slide-out animation ends. It reaches the row
 * view and the activity's container through the click listener that started the animation, and
 * detaches the row from that container.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.view.animation.Animation;

import com.minoto.marketing.R;

class AttachmentRemoveAnimationListener implements Animation.AnimationListener {
    final AttachmentRemoveClickListener parent;

    AttachmentRemoveAnimationListener(AttachmentRemoveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.parent.view.findViewById(R.id.plus_item_top_line).getVisibility() == View.VISIBLE) {
            View invisibleView = this.parent.view.findViewById(R.id.plus_item_top_line);
            if (invisibleView.getVisibility() != View.VISIBLE) {
                invisibleView.setVisibility(View.VISIBLE);
            }
        }
        // Removal waits for the animation end so the slide plays out before the view leaves the
        // layout.
        this.parent.activity.plusContentContainer.removeView(this.parent.view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
