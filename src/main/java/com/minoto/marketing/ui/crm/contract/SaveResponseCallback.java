/*
 * Finishes a save or delete from the contract edit screen. Success shows a toast and closes
 * SDContractEditActivity. Failure does nothing, so the screen stays open.
 */
package com.minoto.marketing.ui.crm.contract;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

class SaveResponseCallback extends BaseHttpCallback {
    SaveResponseCallback ( SaveDialogListener parent ) {this.parent = parent;}
    final SaveDialogListener parent;
    @Override
    public void onFailure ( HttpException e , String msg ) {

    }

    @Override
    public void onSuccess ( SDResponseInfo result ) {
        // The same success string is shown for both save and delete.
        ToastUtil.showShort( parent.menuListener.editActivity.getString( R.string.crm_clue_success ) );
        parent.menuListener.editActivity.finish();
    }
}
