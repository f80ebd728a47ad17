/*
 * Opens the operate menu for a tapped back-plan row on SDContractBackPlanListActivity.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.util.SDLogUtil;

class ContractBackPlanItemClickListener implements AdapterView.OnItemClickListener {
    final SDContractBackPlanListActivity activity;

    ContractBackPlanItemClickListener(SDContractBackPlanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        SDLogUtil.logDebug(position + "");
        // The position is reduced by one before it reaches showOperateMenu, so a tap at position 1
        // asks for entry 0.
        activity.showOperateMenu(position - 1, activity);
    }
}
