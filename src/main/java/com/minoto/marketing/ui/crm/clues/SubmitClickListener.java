/*
 * Checks the clue form through buildClue. If a required field is missing it shows a toast;
 * otherwise it calls onCancel to send the clue.
 */
package com.minoto.marketing.ui.crm.clues;

import android.view.View;

import com.minoto.marketing.view.dialog.ToastUtil;

class SubmitClickListener implements View.OnClickListener {
    final ClueActivity activity;

    SubmitClickListener(ClueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.buildClue()) {
            ToastUtil.showShort("请填写完整的信息");
        } else {
            activity.onCancel();
        }

    }
}
