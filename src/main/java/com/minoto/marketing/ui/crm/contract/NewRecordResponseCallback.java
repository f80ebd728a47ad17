/*
 * Completes a record submission from SDContractNewRecordActivity. Success shows a toast, returns
 * RESULT_OK and closes the screen. Failure only shows the server message and keeps the screen open
 * with the typed text.
 */
package com.minoto.marketing.ui.crm.contract;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class NewRecordResponseCallback extends BaseHttpCallback {
    NewRecordResponseCallback(NewRecordSubmitClickListener parent) {
        this.parent = parent;
    }

    final NewRecordSubmitClickListener parent;

    @Override
    public void onFailure(HttpException e, String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onSuccess(SDResponseInfo result) {

        ToastUtil.showShort(parent.activity.getString(R.string.contract_details_record_send_success));
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();

    }
}
