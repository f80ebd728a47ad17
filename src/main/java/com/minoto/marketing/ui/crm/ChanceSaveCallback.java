package com.minoto.marketing.ui.crm;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 保存商机回调: closes the form with RESULT_OK once the server has saved the opportunity.
 */
class ChanceSaveCallback extends BaseHttpCallback<Object> {
    final SDChangeNewActivity activity;

    ChanceSaveCallback(SDChangeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SDResponseInfo<Object> responseInfo) {
        ToastUtil.showShort(activity.getString(R.string.sumbit_data_success));
        // The result is set before finish() so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On failure the form stays open with what was entered, and only the message is shown.
        ToastUtil.showShort(msg);
    }
}
