package com.minoto.marketing.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * Confirm handler that returns the adapter's selection to the caller under the "selectData" extra
 * and closes the screen.
 */
class SelectDpDetailConfirmClick implements View.OnClickListener {
    final SDSelectDpDetailActivity activity;

    SelectDpDetailConfirmClick(SDSelectDpDetailActivity sdSelectDpDetailActivity) {
        activity = sdSelectDpDetailActivity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        // The cast assumes the selected list is Serializable; otherwise putExtra with Serializable
        // fails at runtime.
        data.putExtra("selectData", (Serializable) activity.adapter.getSelectedUsers());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
