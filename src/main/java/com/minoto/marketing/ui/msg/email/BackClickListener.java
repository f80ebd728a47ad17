package com.minoto.marketing.ui.msg.email;

import android.view.View;

/**
 * 左上角返回：与返回键相同，关闭设置向导并返回 config_success=false
 */
class BackClickListener implements View.OnClickListener {
    final SDMailSettingsActivity activity;

    BackClickListener(SDMailSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // false reports that setup was not completed.
        activity.finishWithResult(false);
    }
}
