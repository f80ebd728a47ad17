/*
 * Handles the reply to a back-plan delete request for SDContractBackPlanAddActivity, closing the
 * screen with an OK result when the server accepts it.
 */
package com.minoto.marketing.ui.crm.contract;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

class ContractBackPlanDeleteCallback extends BaseHttpCallback {

    final SDContractBackPlanAddActivity activity;

    ContractBackPlanDeleteCallback(SDContractBackPlanAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are ignored: no toast is shown and the screen stays open.
     */
    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDLogUtil.logInfo("status=" + responseInfo.getStatus() + ",result="
                + responseInfo.getResult());
        // On status 200, RESULT_OK is set before finish, so a screen that started this one for a
        // result learns that something changed. Other statuses are only logged.
        if (responseInfo.getStatus() == 200) {
            LocationHelper.startLocation(activity.getApplication());
            ToastUtil.showShort(activity.getString(R.string.contract_del_success));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
