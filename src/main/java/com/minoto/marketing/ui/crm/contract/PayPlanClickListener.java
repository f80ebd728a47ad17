/*
 * Opens the payment-plan list for the contract that ContractDetailsCallback displayed, passing its
 * contract id. No result is expected back.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.ContractBean;

class PayPlanClickListener implements View.OnClickListener {
    PayPlanClickListener ( ContractDetailsCallback parent , ContractBean bean ) {
        this.parent = parent;
        this.bean = bean;
    }
    final ContractDetailsCallback parent;
    final ContractBean bean;
    @Override
    public void onClick ( View v ) {
        Intent intent = new Intent( parent.activity , PayPlanListActivity.class );
        intent.putExtra( "contractId" , bean.getContractId() );
        parent.activity.startActivity( intent );
    }
}
