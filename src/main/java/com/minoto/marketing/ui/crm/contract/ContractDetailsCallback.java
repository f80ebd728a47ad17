/*
 * Fills the shared CRM detail screen from a loaded contract. It sets the signer and sign time, the
 * department, the copy list and the approval state, then an ordered block of labelled fields. On
 * the first successful load only, it also adds a payment-plan row whose click opens the plan list
 * for this contract. The activity's loadCount is shared state that counts successful loads.
 */
package com.minoto.marketing.ui.crm.contract;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.ContractBean;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.LinkedHashMap;

class ContractDetailsCallback extends CrmDetailRequestCallback {
    ContractDetailsCallback ( ContractDetilsActivity activity , Class<?> type ) {
        super( activity , type );
        this.activity = activity;
    }

    final ContractDetilsActivity activity;
    @Override
    public void handleFailure ( HttpException e , String msg ) {
        ToastUtil.showShort( msg );
    }

    @Override
    public void handleSuccess ( SDResponseInfo result ) {
        // The cast depends on the constructor's type argument being ContractBean's class, so that
        // the response was parsed into that type.
        ContractBean bean = (ContractBean) result.getResult();
        activity.setUser( String.valueOf( bean.getUserId() ) , bean.getSignTime() );
        activity.setLabelText( "签约部门" , bean.getDeptName() );
        activity.setSendRange( bean.getCc() , bean.getUserId() );
        activity.setApprovalStatus( bean.getConStatus() , bean.getApprovalUserId() , "合同" );

        // LinkedHashMap keeps insertion order, so rows appear exactly as added: our signer,
        // customer company, customer signer, phone, title, content, total amount.
        LinkedHashMap<String , String> detailMap = new LinkedHashMap<>();
        detailMap.put( "签约人(我方)" , bean.getOwner() );
        detailMap.put( "签约单位(客户方)" , bean.getCusName() );
        detailMap.put( "签约人(客户方)" , bean.getCusContact() );
        detailMap.put( "联系方式" , bean.getCusPhone() );
        detailMap.put( "合同标题" , bean.getTitle() );
        detailMap.put( "合同内容" , bean.getContent() );
        // The total amount is turned into text and 元 (yuan) is appended to it.
        detailMap.put( "合同总金额" , String.valueOf( bean.getMoney() ) + "元" );

        activity.addDetailRows( detailMap );

        // Only the first success adds the plan row. Later reloads find loadCount at 1 or more and
        // skip it, which keeps the row from being duplicated.
        if (activity.loadCount == 0) {//加载回款计划只做一次
            activity.addPayPlanRow( bean.getQici() , new PayPlanClickListener( this , bean ) );
        }

        // The count goes up after every success, including the first, so the check above only
        // passes once.
        activity.loadCount++;
    }
}
