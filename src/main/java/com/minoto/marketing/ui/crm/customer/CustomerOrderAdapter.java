/*
 * List adapter over SDCrmOrderEntity rows for the customer detail screen. It keeps a reference to
 * the activity, and for each row convert looks up the order-number and product-name text views.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Context;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDCrmOrderEntity;

import java.util.List;

class CustomerOrderAdapter extends LayoutListAdapter<SDCrmOrderEntity> {
    final SDCustomerDetailActivity activity;

    CustomerOrderAdapter(SDCustomerDetailActivity activity, Context context, List<SDCrmOrderEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.activity=activity;
    }

    @Override
    public void convert(CommonViewHolder vh, SDCrmOrderEntity item, int position) {
        TextView orderNumber = (TextView) vh.findView(R.id.tv_order_number);
        TextView productName = (TextView) vh.findView(R.id.tv_product_name);
    }


 }
