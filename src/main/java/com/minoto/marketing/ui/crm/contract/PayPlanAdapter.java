/*
 * Binds each PayPlanBean to a pay-plan row for PayPlanActivity, showing the period, the proportion
 * and the money.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.PayPlanBean;

import java.util.List;

class PayPlanAdapter extends LayoutListAdapter<PayPlanBean> {

    final PayPlanActivity activity;

    PayPlanAdapter(PayPlanActivity activity, Context context, List list,
                   int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, PayPlanBean payPlanBean, int position) {
        holder.setText(R.id.nper, payPlanBean.getQici());
        // The proportion is shown exactly as stored, with no percent sign, unlike in
        // PayPlanItemAdapter.
        holder.setText(R.id.scale, payPlanBean.getProportion());
        // Money gets the 元 suffix, so 500 shows as "500元".
        holder.setText(R.id.money, payPlanBean.getMoney() + "元");
    }
}
