/*
 * Watches a Fresco image load and, when it fails, adds this image's URL to the activity's
 * selectedImgPaths list; a successful load changes nothing here.
 */
package com.minoto.marketing.ui.workcircle;

import com.facebook.drawee.controller.BaseControllerListener;

class ImageFailureListener extends BaseControllerListener {
    final String url;
    final SendMsgBaseActivity activity;

    ImageFailureListener(SendMsgBaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        this.activity.selectedImgPaths.add(this.url);
    }
}
