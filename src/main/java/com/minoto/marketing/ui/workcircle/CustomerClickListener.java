/*
 * Opens SDCustomerDetail2Activity for the tapped related customer. It passes the customer's
 * company id as the "cusComId" extra.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.SDRelCustomsEntity;
import com.minoto.marketing.ui.crm.customer.SDCustomerDetail2Activity;

class CustomerClickListener implements View.OnClickListener {

    final CustomerListAdapter adapter;
    /**
     * Customer entity captured when the row was bound.
     */
    final SDRelCustomsEntity t;

    CustomerClickListener(CustomerListAdapter customerListAdapter, SDRelCustomsEntity t) {
        this.adapter=customerListAdapter;
        this.t=t;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity,SDCustomerDetail2Activity.class);
        // The extra key is "cusComId" while the value comes from getCusCompId; the receiving
        // activity reads this exact key.
        intent.putExtra("cusComId",t.getCusCompId());
        adapter.activity.startActivity(intent);
    }
}
