/*
 * When its dialog is cancelled, for example with the back key, this closes the activity held by
 * SplashUpdateListener.
 */
package com.minoto.marketing.ui;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    private final SplashUpdateListener owner;

    FinishOnCancelListener(SplashUpdateListener splashUpdateListener) {
        this.owner = splashUpdateListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.activity.finish();
    }
}
