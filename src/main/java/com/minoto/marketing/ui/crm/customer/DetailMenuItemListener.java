/*
 * Routes the second detail activity's popup menu choices by position. Position 0 opens the
 * customer edit screen with type, company id and head id. Position 1 opens the add-contact screen
 * for this company with contact_add set. Other positions do nothing.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.view.OnMenuItemClickListener;

class DetailMenuItemListener implements OnMenuItemClickListener {
    final SDCustomerDetail2Activity activity;

    DetailMenuItemListener(SDCustomerDetail2Activity act){
        this.activity = act;
    }
    @Override
    public void onItemClick3(View view, int position) {
        switch (position) {
            case 0:
                //修改操作;
                    activity.startActivity(new Intent(activity,SDCustomerAdd2Activity.class).putExtra("type",activity.type).putExtra("cusComId",activity.companyId6).putExtra("headId",activity.headId));
                break;
            case 1:
                //新增联系人
                Intent intent = new Intent();
                // companyId6 ties the new contact to the customer shown on this screen.
                intent.putExtra("cusComId", activity.companyId6);
                intent.setClass(activity, SDCustomerContactsAddActivity.class);
                intent.putExtra("contact_add", true);
                activity.startActivity(intent);
                break;
        }
    }
}
