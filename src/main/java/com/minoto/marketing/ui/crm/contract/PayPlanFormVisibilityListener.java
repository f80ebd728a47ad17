/*
 * Reacts to the pay-plan entry form on PayPlanActivity being shown or hidden. Showing it opens
 * SDCommSelectedActivity for a result, with request code 1, to pick the period from nperList.
 * Hiding it validates the input and, if it is valid, adds the entered plan to payPlans, reveals
 * the header and resets the form.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.view.ViewVisibilityListener;
import com.minoto.marketing.view.dialog.ToastUtil;

class PayPlanFormVisibilityListener implements ViewVisibilityListener {

    final PayPlanActivity activity;

    PayPlanFormVisibilityListener(PayPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewShown(View v) {
        Intent intent2 = new Intent(activity, SDCommSelectedActivity.class);
        intent2.putExtra("init_data", activity.nperList);
        intent2.putExtra("title", "付款期数");
        activity.startActivityForResult(intent2, 1);
    }

    @Override
    public void onViewHidden(View v) {
        // The check's outcome is also kept in the activity's inputValid field.
        activity.inputValid = activity.checkInput();
        if (activity.inputValid) {
            activity.payPlans.add(activity.payPlan);
            activity.adapter.notifyDataSetChanged();
            if (activity.adapter.getCount() > 0) {
                activity.titleLayout.setVisibility(View.VISIBLE);
                // isSaved ensures the submit button is added only once, on the first valid plan,
                // and later plans reuse it.
                if (!activity.isSaved) {
                    activity.isSaved = true;
                    // Passing this listener lets PayPlanSubmitClickListener reach the activity's
                    // payPlans later.
                    activity.addRightTextButton(activity.getString(R.string.pay_plan_submit), new PayPlanSubmitClickListener(this));
                }
                activity.resetForm();
            }
        } else {
            ToastUtil.showShort("请填写完整的信息");
        }
    }
}
