/*
 * Acts on the QR-code screen's menu. Item 0 saves the activity's current qrCode through
 * saveQrCode, and all other items do nothing.
 */
package com.minoto.marketing.ui.person;

import android.view.View;

import com.minoto.marketing.view.OnMenuItemClickListener;

class ErweimaShareListener implements OnMenuItemClickListener {

    ErweimaShareListener(ErweimaActivity erweimaactivity) {
        activity = erweimaactivity;
    }

    @Override
    public void onItemClick3(View view, int i) {
        switch (i) {
            default:
                break;

            case 0:
                activity.saveQrCode(activity, activity.qrCode);
                break;
        }
    }

    final ErweimaActivity activity;
}
