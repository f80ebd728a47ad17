/*
 * Item click listener for the label popup list that stores the clicked menu entry as the
 * activity's text and closes the popup.
 */
package com.minoto.marketing.ui.crm;

import android.view.View;
import android.widget.AdapterView;

class CrmDetailItemClickListener implements AdapterView.OnItemClickListener {
    final SDCrmDetailTopBaseActivity activity;

    CrmDetailItemClickListener(SDCrmDetailTopBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes menuItems directly, so the shown list must match its order.
        activity.text = activity.menuItems.get(position);
        activity.labelPopup.dismiss();
    }
}
