/*
 * Binds each PayPlanBean to a pay-plan list row for PayPlanListCallback, showing period,
 * proportion and money.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.PayPlanBean;

import java.util.List;

class PayPlanItemAdapter extends LayoutListAdapter<PayPlanBean> {

    final PayPlanListCallback listCallback;

    PayPlanItemAdapter(PayPlanListCallback listCallback, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        this.listCallback = listCallback;
    }

    @Override
    public void convert(CommonViewHolder holder, PayPlanBean item, int position) {
        holder.setText(R.id.nper, item.getQici());
        // The proportion gets a percent sign and money the 元 suffix, so values of 30 and 500 show
        // as "30%" and "500元".
        holder.setText(R.id.scale, item.getProportion() + "%");
        holder.setText(R.id.money, item.getMoney() + "元");
    }
}
