/*
 * Renders each planned payment row on the contract details screen as a date, an amount and an
 * instalment number.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDBackPlan;

import java.util.List;

class BackPlanAdapter extends LayoutListAdapter<SDBackPlan> {
    BackPlanAdapter ( SDContractDetails2Activity activity , Context context , List<SDBackPlan> items , int layoutResId ) {
        super( context , items , layoutResId );
        this.activity = activity;
    }

    final SDContractDetails2Activity activity;
    @Override
    public void convert ( CommonViewHolder holder , SDBackPlan item , int position ) {

        // Keeps only the text before the first space, which drops any time of day that follows the
        // date. A value with no space is shown whole.
        holder.setText( R.id.backplan_planTime , item.getPlanTime().split( " " )[0] );
        holder.setText( R.id.backplan_money , item.getMoney() );
        // Wraps the instalment number as "(n期)" (期 means period), so instalment 3 shows as "(3期)".
        holder.setText( R.id.backplan_qc , "(" + item.getQc() + "期)" );
    }
}
