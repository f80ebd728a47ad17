/*
 * Runs validateInput and, only if it passes, calls onCancel to post the chance; otherwise it shows
 * a toast asking for complete information.
 */
package com.minoto.marketing.ui.crm.chance;

import android.view.View;

import com.minoto.marketing.view.dialog.ToastUtil;

class SubmitClickListener implements View.OnClickListener {
    final ChanceActivity activity;

    SubmitClickListener(ChanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(!this.activity.validateInput()) {
            ToastUtil.showShort("请填写完整的信息");
        } else {
            this.activity.onCancel();
        }

    }
}
