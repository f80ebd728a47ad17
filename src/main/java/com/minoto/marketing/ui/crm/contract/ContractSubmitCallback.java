/*
 * After a new contract is submitted, builds an IM message for "salecontract" and sends it to each
 * copied user and to the approver. It then starts location updates, shows a success toast and
 * closes ContractActivity. The approver is messaged separately only when not already among the
 * copied ids, so they aren't notified twice.
 */
package com.minoto.marketing.ui.crm.contract;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.im.manager.ImManager;
import com.minoto.im.config.ImConfigHelper;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.view.dialog.ToastUtil;

class ContractSubmitCallback extends BaseHttpCallback {
    ContractSubmitCallback ( ContractActivity contractActivity ) {this.contractActivity = contractActivity;}
    final ContractActivity contractActivity;

    @Override
    public void onFailure ( HttpException e , String msg ) {
        ToastUtil.showShort( msg );
    }

    @Override
    public void onSuccess ( SDResponseInfo result ) {

        String gid = ImConfigHelper.buildMessage( "salecontract" );

        boolean isSelf = false;
        // copyIds carries one wrapping character on each side, so "[3,7]" yields ids "3" and
        // "7".
        if (!contractActivity.copyIds.equals( "" )) {
            String ids = contractActivity.copyIds.substring( 1 , contractActivity.copyIds.length() - 1 );
            String[] idArray = ids.split( "," );
            StringBuffer sb = new StringBuffer();
            // Each id is looked up in userDao for its IM account. Accounts are joined with a
            // trailing comma that is cut off before sending, so ids 3 and 7 give "acc3,acc7".
            for (String id : idArray) {
                // A copied id equal to the approver sets isSelf, which suppresses the separate
                // approver message below.
                if (id.equals( String.valueOf( contractActivity.approverId ) )) {
                    isSelf = true;
                }
                sb.append( contractActivity.userDao.findUser( id ).getHxAccount() ).append( "," );
            }
            String _array = sb.toString();
            ImManager.getInstance().sendMessage( _array.substring( 0 , _array.length() - 1 ) , gid );
        }
        // An approverId of 0 or less sends nothing here.
        if (contractActivity.approverId > 0 && !isSelf) {
            SDUserEntity userEntity = contractActivity.userDao.findUser( String.valueOf( contractActivity.approverId ) );
            ImManager.getInstance().sendMessage( userEntity.getHxAccount() , gid );
        }

        // Location is started with the application context, not the activity, before the activity
        // finishes.
        LocationHelper.startLocation( contractActivity.getApplication() );

        ToastUtil.showShort( "提交成功！" );
        contractActivity.finish();
    }
}
