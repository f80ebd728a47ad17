package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.ui.msg.salecrm.SDPublicPurchaseActivity;

class CrmListItemClickListener implements AdapterView.OnItemClickListener {

    final SDCrmListActivity activity;

    CrmListItemClickListener(SDCrmListActivity sdCrmListActivity) {
        this.activity = sdCrmListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent itemIntent = new Intent(activity, SDPublicPurchaseActivity.class);
        itemIntent.putExtra("pos", position-1);
        activity.startActivity(itemIntent);
    }
}
