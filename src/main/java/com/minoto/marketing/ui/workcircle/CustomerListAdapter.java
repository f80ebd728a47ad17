/*
 * Renders each related customer's company name in tv_name. The name is made clickable through
 * CustomerClickListener, which opens the customer detail screen.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Context;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDRelCustomsEntity;

import java.util.List;

class CustomerListAdapter extends LayoutListAdapter<SDRelCustomsEntity> {

    /**
     * Launch source for CustomerClickListener; the context given to super is used only by the base
     * adapter.
     */
    final BaseDetailAcitivity activity;
    CustomerListAdapter(final BaseDetailAcitivity activity, Context baseLayoutActivity, List<SDRelCustomsEntity> relCustoms, int r_f_name) {
        super(baseLayoutActivity, relCustoms, r_f_name);
        this.activity=activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDRelCustomsEntity t, int posiiton) {
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(t.getCompName());
        // Rebinding the listener on every convert keeps a recycled row pointing at the right
        // customer.
        tv_name.setOnClickListener(new CustomerClickListener(this, t));
    }
}
