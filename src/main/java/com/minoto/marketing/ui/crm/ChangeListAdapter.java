package com.minoto.marketing.ui.crm;

import android.app.Activity;
import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDChanceEntity;

import java.util.List;

/**
 * Rows of the sales opportunity lists: name, customer, expected amount and expected deal date.
 */
class ChangeListAdapter extends LayoutListAdapter<SDChanceEntity> {
    final Activity activity;

    ChangeListAdapter(Activity activity, Context context, List<SDChanceEntity> items, int layoutId) {
        super(context, items, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDChanceEntity item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_cus_name, item.getCusName());
        // The expected amount and date are shown as the server sends them, with no formatting.
        holder.setText(R.id.tv_money, item.getPreMoney());
        holder.setText(R.id.tv_time, item.getPreDealTime());
    }
}
