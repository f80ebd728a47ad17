/*
 * Opens SDContractBackPlanAddActivity from the back-plan list to create a new plan for the current
 * contract.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.view.View;

class ContractBackPlanAddClickListener implements View.OnClickListener {

    final SDContractBackPlanListActivity activity;

    ContractBackPlanAddClickListener(SDContractBackPlanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        it.setClass(activity, SDContractBackPlanAddActivity.class);
        // The list screen's contractId extra is passed on, or 0 when the list screen has none.
        it.putExtra("contractId", activity.getIntent().getIntExtra("contractId", 0));
        // Type 0 is the create case: ContractBackPlanSubmitClickListener sends a plan with this
        // type without an id.
        it.putExtra("type", 0);
        activity.startActivity(it);
    }
}
