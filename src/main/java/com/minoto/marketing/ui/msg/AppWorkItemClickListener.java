/*
 * Opens the screen for a tapped work-app row by loading the item's header as an activity class. If
 * no such class exists, the generic purchase page opens instead with pos 7 and the item name as
 * title.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDApp;
import com.minoto.marketing.ui.msg.salecrm.SDPublicPurchaseActivity;

class AppWorkItemClickListener implements AdapterView.OnItemClickListener {

    private final SDAppWorkListActivity activity;

    AppWorkItemClickListener(SDAppWorkListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition takes ListView positions, headers included, so no header offset is
        // subtracted here.
        SDApp item = (SDApp) parent.getItemAtPosition(position);
        try {
            String header = item.getHeader();
            Class<?> cls = Class.forName(header);
            Intent intent = new Intent(activity, cls);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Intent intent = new Intent(activity, SDPublicPurchaseActivity.class);
            intent.putExtra("pos", 7);
            intent.putExtra("title", item.getName());
            activity.startActivity(intent);
        }

    }
}
