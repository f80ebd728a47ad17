/*
 * Ends a customer save. On failure it re-enables the submit button and shows an edit or add
 * failure message; on success it shows the matching message and closes the screen. A
 * customerCompanyId above zero marks an edit.
 */
package com.minoto.marketing.ui.crm.customer;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

class CustomerAddSubmitCallback extends BaseHttpCallback {
    final SDCustomerAddActivity activity;

    CustomerAddSubmitCallback(SDCustomerAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Re-enabling undoes the disable done before saving, so the user can retry.
        activity.submitButton.setEnabled(true);
        if (activity.customerCompanyId > 0) {
            ToastUtil.showLong(activity.getString(R.string.edit_fail));
        } else {
            ToastUtil.showLong(activity.getString(R.string.add_fail));
        }
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        if (activity.customerCompanyId > 0) {
            ToastUtil.showLong(activity.getString(R.string.edit_success));
            Intent data = new Intent();
            // Only edits return a result, which carries the activity's statusId under "state"; an
            // add closes with the default RESULT_CANCELED.
            data.putExtra("state", activity.statusId);
            activity.setResult(Activity.RESULT_OK, data);
        } else {
            ToastUtil.showLong(activity.getString(R.string.add_success));
        }
        activity.finish();
    }
}
