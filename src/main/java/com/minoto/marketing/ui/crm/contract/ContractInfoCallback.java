/*
 * Loads a contract's header into SDContractDetails2Activity. It stores the contract, shows its
 * title and status name, and records the status index and the responsible person's id. When the
 * current user is not that person, the right-hand action area is hidden and the status cannot be
 * tapped. A failure leaves the screen as it was.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDContractInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.SDLogUtil;

class ContractInfoCallback extends BaseHttpCallback {
    ContractInfoCallback ( SDContractDetails2Activity activity , Class<?> type ) {
        super( type );
        this.activity = activity;
    }

    final SDContractDetails2Activity activity;

    @Override
    public void onFailure ( HttpException e , String msg ) {

    }

    @Override
    public void onSuccess ( SDResponseInfo result ) {
        SDContractInfo info = (SDContractInfo) result.result;
        activity.contract = info.getData();
        SDLogUtil.debug( String.valueOf( activity.contract ) );
        // A null contract leaves the title, the status and the permission state untouched.
        if (activity.contract != null) {

            activity.detailName.setText( activity.contract.getTitle() );
            activity.statusIndex = activity.contract.getStatus();
            // The status is used as an index into statusNames, so it has to fall within that
            // list's range.
            activity.statueView.setText( activity.statusNames.get( activity.contract.getStatus() ) );

            // The head id is narrowed to int and compared with userId parsed as an integer. A
            // userId that is not numeric throws NumberFormatException here.
            activity.headId = (int) activity.contract.getHeadId();
            if (activity.headId != Integer.parseInt( activity.userId )) {
                activity.rightLayout.setVisibility( View.GONE );
                activity.statueLayout.setClickable( false );
            }
        }
    }
}
