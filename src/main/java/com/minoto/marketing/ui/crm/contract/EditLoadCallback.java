/*
 * Loads an existing contract for SDContractEditActivity. On success it stores the contract in
 * contractEntity and calls fillViews to populate the form. On failure it shows the message and
 * disables the form container and the right-hand menu, so the form can't be saved.
 */
package com.minoto.marketing.ui.crm.contract;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDContractInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.ViewUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

class EditLoadCallback extends BaseHttpCallback {
    EditLoadCallback ( SDContractEditActivity activity , Class<?> type ) {
        super( type );
        this.activity = activity;
    }
    final SDContractEditActivity activity;

    @Override
    public void onFailure ( HttpException e , String msg ) {
        ToastUtil.showShort( msg );
        ViewUtil.setEnabled( activity.container , false );
        ViewUtil.disable( activity.rightLayout );
    }

    @Override
    public void onSuccess ( SDResponseInfo result ) {
        SDContractInfo info = (SDContractInfo) result.result;
        SDLogUtil.info( "status =" + result.status );
        // contractEntity has to be set before fillViews, which reads it. A null payload would
        // throw at the toString log call just below.
        activity.contractEntity = info.getData();
        SDLogUtil.info( activity.contractEntity.toString() );
        activity.fillViews();
    }
}
