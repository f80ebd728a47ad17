/*
 * Positive button of the splash network-failure dialog: finishes the splash activity, reached
 * through the parent's package-private activity field.
 */
package com.minoto.marketing.ui;

import android.content.DialogInterface;

class SplashExitClickListener implements DialogInterface.OnClickListener {

    private final SplashUpdateListener parent;

    SplashExitClickListener(SplashUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.activity.finish();
    }
}
