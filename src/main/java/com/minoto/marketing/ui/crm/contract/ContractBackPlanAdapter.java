/*
 * Binds each SDBackPlan to a row of the back-plan list on SDContractBackPlanListActivity, showing
 * its plan time, money and qc value.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDBackPlan;

import java.util.List;

class ContractBackPlanAdapter extends LayoutListAdapter<SDBackPlan> {

    final SDContractBackPlanListActivity activity;

    ContractBackPlanAdapter(SDContractBackPlanListActivity activity, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDBackPlan backPlan, int position) {
        // Only the text before the first space of planTime is shown, so any part after a space is
        // dropped. When there is no space, the whole string is kept.
        holder.setText(R.id.backplan_planTime, backPlan.getPlanTime().split(" ")[0]);
        holder.setText(R.id.backplan_money, backPlan.getMoney());
        // The qc value is wrapped in parentheses with the 期 suffix, so a qc of 3 shows as "(3期)".
        holder.setText(R.id.backplan_qc, "(" + backPlan.getQc() + "期)");
    }
}
