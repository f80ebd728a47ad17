/*
 * Handles the server reply to a new-contract post sent by ContractAddSubmitClickListener, reaching
 * the add screen through that listener's activity field.
 */
package com.minoto.marketing.ui.crm.contract;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

class ContractAddSubmitCallback extends BaseHttpCallback {

    final ContractAddSubmitClickListener clickListener;

    ContractAddSubmitCallback(ContractAddSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A transport failure only shows a generic toast, and the screen stays open so submit can
        // be pressed again.
        ToastUtil.showShort(clickListener.activity.getString(R.string.operation_fails));
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDLogUtil.logInfo("status=" + responseInfo.getStatus() + ",result="
                + responseInfo.getResult());
        // Only status 200 counts as success: location tracking restarts, a success toast shows and
        // the add screen closes. Any other status is only logged, and the screen stays open with
        // no message.
        if (responseInfo.getStatus() == 200) {
            LocationHelper.startLocation(clickListener.activity.getApplication());
            ToastUtil.showShort(clickListener.activity.getString(R.string.contract_found_success));
            clickListener.activity.finish();
        }
    }
}
