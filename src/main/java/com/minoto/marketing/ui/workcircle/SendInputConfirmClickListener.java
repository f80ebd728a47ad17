/*
 * Handles the confirm button of a text input screen: it reads the typed text, drops one trailing
 * period, logs it and puts it under the "result" extra before finishing.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.minoto.marketing.util.SDLogUtil;

/**
 * Returns the typed text to the caller with RESULT_OK.
 */
class SendInputConfirmClickListener implements View.OnClickListener {
    final SendInputActivity sendInputActivity;

    SendInputConfirmClickListener(SendInputActivity sendInputActivity) {
        this.sendInputActivity = sendInputActivity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        String result = this.sendInputActivity.inputView.getText().toString();
        // Only one final period is removed: "ok.." becomes "ok.".
        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }
        SDLogUtil.debug("text====" + result);
        i.putExtra("result", result);
        this.sendInputActivity.setResult(Activity.RESULT_OK, i);
        this.sendInputActivity.finish();
    }
}
