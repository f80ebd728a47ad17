/*
 * Reply handler for a request sent from the contract details screen. On success it only shows a
 * short success toast.
 */
package com.minoto.marketing.ui.crm.contract;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class ClueSuccessCallback extends BaseHttpCallback {
    ClueSuccessCallback ( SDContractDetails2Activity activity ) {
        this.activity = activity;
    }

    final SDContractDetails2Activity activity;

    /**
     * A failure shows no message and leaves the screen unchanged.
     */
    @Override
    public void onFailure ( HttpException e , String msg ) {

    }

    @Override
    public void onSuccess ( SDResponseInfo result ) {

        ToastUtil.showShort( activity.getString( R.string.crm_clue_success ) );

    }
}
