/*
 * When the visit time field is tapped, shows the date-only picker popup at the bottom of the
 * form's ll_main root, with a y offset equal to the negative of the popup's current height.
 */
package com.minoto.marketing.ui.crm.visit;

import android.view.Gravity;
import android.view.View;

import com.minoto.marketing.R;

class PlanAddLocationClickListener implements View.OnClickListener {

    private final VisitPlanAddActivity activity;

    PlanAddLocationClickListener(VisitPlanAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.approvalDialog.showAtLocation((View) activity.findViewById(R.id.ll_main), Gravity.BOTTOM,
                0, -activity.approvalDialog.getHeight());

    }
}
