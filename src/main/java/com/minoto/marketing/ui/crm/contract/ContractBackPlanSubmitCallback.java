/*
 * Handles the reply to a back-plan save posted by ContractBackPlanSubmitClickListener, reading the
 * screen's type through that listener's activity.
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

class ContractBackPlanSubmitCallback extends BaseHttpCallback {

    final ContractBackPlanSubmitClickListener clickListener;

    ContractBackPlanSubmitCallback(ContractBackPlanSubmitClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The failure toast uses a fixed literal rather than a string resource, and the screen
        // stays open.
        ToastUtil.showShort("失败");
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDLogUtil.logInfo("status=" + responseInfo.getStatus() + ",result="
                + responseInfo.getResult());
        if (responseInfo.getStatus() == 200) {
            LocationHelper.startLocation(clickListener.activity.getApplication());
            // Type 1 is the edit case and gets the set-success message. Any other type, including
            // 0 for a new plan, gets the create-success message.
            if (clickListener.activity.type == 1) {
                ToastUtil.showShort(clickListener.activity.getString(R.string.set_success));
            } else {
                ToastUtil.showShort(clickListener.activity.getString(R.string.contract_found_success));
            }
            // RESULT_OK is set before finish so the caller sees the change. Statuses other than
            // 200 are only logged and keep the screen open.
            clickListener.activity.setResult(Activity.RESULT_OK);
            clickListener.activity.finish();
        }
    }
}
